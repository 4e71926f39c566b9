package keyboard

import android.view.View

/**
 * The state KeyboardVisibilityListener keeps for the chat overlay: the watched view, whether the
 * keyboard is shown, and the callbacks. [callback] reports the keyboard height (0 when hidden);
 * [listener] (read as [logger]) turns on debug logging when set.
 */
class KeyboardHolder(
    val view: View,
    private val heightCallback: Function1<*, *>,
    val visibilityCallback: (Boolean) -> Unit
) {
    var isVisible: Boolean = false
    var listener: Any? = null
    val logger: Any? get() = listener

    /**
     * The height goes out first, then the current visibility, so isVisible must be set before
     * calling.
     */
    @Suppress("UNCHECKED_CAST")
    fun callback(height: Int) {
        (heightCallback as (Int) -> Any?).invoke(height)
        visibilityCallback(isVisible)
    }
}
