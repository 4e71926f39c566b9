package app.webview2

import android.webkit.WebViewClient

/** The chat widget's WebViewClient (kind 0): the widget's pages load in its own WebView. */
class WidgetWebViewClient(val kind: Int, val owner: Any) : WebViewClient()
