package app.browser.client

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.browser.WebScreenState

/** The WebView's chrome client: windows, progress, prompts. */
class BrowserChromeClient(private val state: WebScreenState, private val callbacks: ClientCallbacks) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        state.progressModel.progress.value = newProgress
    }
}
