package app.web

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browser.WebScreenState

/** The page can scroll up while the WebView is scrolled down, so a pull then scrolls it rather than refreshing. */
class ChildScrollCallback(@JvmField val owner: WebScreenState) : SwipeRefreshLayout.OnChildScrollUpCallback {
    /**
     * Only the WebView's own scroll counts; at scrollY 0 a pull starts a refresh.
     */
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean = owner.webView.scrollY > 0
}
