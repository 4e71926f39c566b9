package app.browser.client

import android.view.View
import app.browser.WebScreenState

/** The WebView's scroll listener; nothing on the screen follows the page's scroll. */
class ScrollListener(private val state: WebScreenState) : View.OnScrollChangeListener {
    /**
     * Scroll changes arrive here and none is acted on.
     */
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }
}
