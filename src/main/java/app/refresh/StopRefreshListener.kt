package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** With pull to refresh off: a refresh that starts anyway is stopped at once. */
class StopRefreshListener(@JvmField val layout: SwipeRefreshLayout) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // SwipeRefreshLayout keeps its spinner until refreshing is set false.
        layout.isRefreshing = false
    }
}
