package app.browser.web

import android.webkit.WebView
import android.webkit.WebViewClient
import app.browser.WebScreenState
import app.browser.client.ClientCallbacks

/** The WebView's page client: loads, links and errors. */
class BrowserWebViewClient(private val state: WebScreenState, private val callbacks: ClientCallbacks) : WebViewClient() {
    init {
        // Built after the state's WebView: its downloads go to the Downloads folder.
        state.webView.setDownloadListener(PageDownloadListener(state))
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // The first finished page ends the splash.
        state.pageLoadState.isLoaded.value = true
    }
}
