/*
 * Reacts to global layout passes. Kind 0 refreshes a compose host's position cache. Any other kind
 * turns the window's visible frame into keyboard height and visibility on a WebScreenState,
 * keeping the previous visible height as its baseline.
 */
package app.ui3

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.browser.WebScreenState
import app.layout.KeyboardLayoutObserver
import kotlinx.coroutines.flow.MutableStateFlow

class LayoutListener(val kind: Int, val target: Any) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                (target as ComposeHostView).updatePositionCache()
            }
            else -> {
                val observer = target as KeyboardLayoutObserver
                val flow = MutableStateFlow(false)
                var rect = Rect()
                val view = observer.rootView as View
                view.getWindowVisibleDisplayFrame(rect)
                // heightDifference is in fact the visible frame's height. diff is the gap between
                // the view's bottom and the visible bottom, floored at 0: a 2000px view with a
                // visible bottom of 1200 gives a keyboard height of 800.
                val heightDifference = rect.height()
                val diff = view.height - rect.bottom
                val state = observer.state as WebScreenState
                if (diff < 0) {
                    state.keyboardState.keyboardHeight.value = 0
                } else {
                    state.keyboardState.keyboardHeight.value = diff
                }

                val previousHeight = observer.previousHeight
                // A zero previousHeight means no baseline yet, so the first pass only records one.
                if (previousHeight != 0) {
                    // the keyboard counts as shown once the visible height shrank by more than 150px
                    flow.value = heightDifference < previousHeight - 150
                    val flag = flow.value
                    state.keyboardState?.let {
                        it.keyboardVisible.value = flag
                    }
                }
                val miniBrowserSettings = state.settings
                // With keyboardOverlay on, the baseline is frozen while the keyboard shows, so
                // later passes still compare against the height without it.
                if (miniBrowserSettings?.keyboardOverlay != true || !flow.value) {
                    observer.previousHeight = heightDifference
                }
            }
        }
    }
}
