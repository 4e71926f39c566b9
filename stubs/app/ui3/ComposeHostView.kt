// Stand-in for Compose UI's AndroidComposeView, as app/ui3 reads it (its global-layout listener and hover-exit runnable), handing on to the real view's private members.
package app.ui3

import android.view.MotionEvent
import android.view.View

/** view is an androidx.compose.ui.platform.AndroidComposeView (internal to Compose, so reached by name). */
class ComposeHostView(val view: View) {
    private val owner: Class<*> = Class.forName("androidx.compose.ui.platform.AndroidComposeView")

    private fun field(name: String) =
        owner.getDeclaredField(name).apply { isAccessible = true }

    private fun method(name: String, vararg types: Class<*>) =
        owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

    /** hoverExitReceived. */
    var hoverExitPending: Boolean
        get() = field("hoverExitReceived").getBoolean(view)
        set(value) = field("hoverExitReceived").setBoolean(view, value)

    /** previousMotionEvent. */
    val lastMotionEvent: MotionEvent?
        get() = field("previousMotionEvent").get(view) as MotionEvent?

    /** updatePositionCacheAndDispatch. */
    fun updatePositionCache() {
        method("updatePositionCacheAndDispatch").invoke(view)
    }

    /** sendMotionEvent (its ProcessResult is dropped, as the copy drops it). */
    fun sendMotionEvent(event: MotionEvent) {
        method("sendMotionEvent-8iAsVTc", MotionEvent::class.java).invoke(view, event)
    }

    /** Owner.measureAndLayout(sendPointerUpdate). */
    fun measureAndLayout(sendPointerUpdate: Boolean) {
        owner.getMethod("measureAndLayout", Boolean::class.javaPrimitiveType).invoke(view, sendPointerUpdate)
    }

    fun getSemanticsOwner(): androidx.compose.ui.semantics.SemanticsOwner =
        owner.getMethod("getSemanticsOwner").invoke(view) as androidx.compose.ui.semantics.SemanticsOwner
}
