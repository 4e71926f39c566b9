package app.webview2

import keyboard.KeyboardHolder

import android.graphics.Rect
import android.util.Log
import android.view.ViewTreeObserver

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

class KeyboardVisibilityListener(
    val holder: KeyboardHolder,
    val isTypeChanged: BooleanRef,
    val previousHeight: IntRef
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        val view = holder.view
        // The visible frame bottom rises as the keyboard covers the view, e.g. height 2000 with
        // bottom 1200 gives 800.
        view.getWindowVisibleDisplayFrame(r)
        val keyboardHeight = view.height - r.bottom
        // The keyboard counts as shown once it hides more than 15% of the view.
        val shown = keyboardHeight > view.height * 0.15

        // Still shown, but with another height than at the last layout.
        isTypeChanged.element = holder.isVisible &&
                previousHeight.element != 0 &&
                previousHeight.element != keyboardHeight

        // Nothing is reported when visibility and height are both unchanged.
        if (!isTypeChanged.element && shown == holder.isVisible) {
            return
        }

        holder.isVisible = shown

        if (holder.logger != null) {
            Log.d("HelpDeskKit", "Keyboard is visible : $shown")
        }

        // Hidden is reported as height 0.
        holder.callback(if (holder.isVisible) keyboardHeight else 0)

        // Stored only after a change is reported, so the next layout compares against the last
        // reported height.
        previousHeight.element = keyboardHeight
    }
}
