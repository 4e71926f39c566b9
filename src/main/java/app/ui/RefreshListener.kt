package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browser.WebScreenState

/** Pull to refresh: reloads the page and stops the layout's spinner. */
class RefreshListener(
    @JvmField val owner: WebScreenState,
    @JvmField val layout: SwipeRefreshLayout,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.webView.reload()
        // The spinner stops at once, not when the reload finishes.
        layout.isRefreshing = false
    }
}
