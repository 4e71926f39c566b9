package app.browser

import screen.PageHolder
import viewmodel.PreloadRequest

/**
 * The browser page's page-event observer (kind 1): a preload request opens its URL in the page's WebView
 * (ResultCallback's request kind), then the event is cleared.
 */
class PageEventCallback(@JvmField val holder: PageHolder, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // Anything but a PreloadRequest, null included, is ignored and not cleared.
        val request = event as? PreloadRequest ?: return
        val state = holder.page
        // Sets the event back to null so the same request is not opened twice.
        val clear = { state.pageStateModel.pageEvents.value = null }
        val open = { url: String -> state.webView.loadUrl(url) }
        ResultCallback(request, clear, open, 1).invoke(request)
    }
}

/** One option of a choice the page offers; its value goes to the choice's callback. */
class OptionItem(@JvmField val value: String)
