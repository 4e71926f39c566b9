package app.browser

import android.content.Context
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A flag or event that parts of the screen raise. */
class Signal

/** The screen's bottom bar. */
class BottomBar

/** The screen's root: the WebView's layout inside pull to refresh. */
class RootLayout(context: Context) : SwipeRefreshLayout(context)

/** The page's JS bridge. */
class WebBridge(val state: WebScreenState) {
    val activity get() = state.activity
    val webView get() = state.webView
}
