package app.layout

import android.view.View
import app.browser.WebScreenState
import app.ui3.LayoutListener

/**
 * Watches the root view's layout and publishes the soft keyboard's height and visibility into
 * the screen state (LayoutListener kind 1 does the work on each global layout).
 */
class KeyboardLayoutObserver(val rootView: View, val state: WebScreenState) {
    /** The visible frame height taken as the baseline; 0 until the first layout. */
    var previousHeight: Int = 0

    init {
        // Added once per instance and never removed by this class; a second observer on the same
        // root adds a second listener.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(1, this))
    }
}
