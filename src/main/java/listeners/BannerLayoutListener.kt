package listeners

import android.content.Context
import android.view.View
import app.browser.WebScreenState

/**
 * Listens to the bottom bar's layout (app.ui.HostCallback kind 3). Nothing is known of what it does
 * with a change, so it does nothing.
 */
class BannerLayoutListener(val host: WebScreenState, val context: Context) : View.OnLayoutChangeListener {
    /**
     * Layout changes of the bar are received and ignored.
     */
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
    }
}
