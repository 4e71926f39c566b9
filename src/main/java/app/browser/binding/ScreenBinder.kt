package app.browser.binding

import app.browser.WebScreenState

/** Binds the screen state's WebView to the page bridge it talks through. */
class ScreenBinder(state: WebScreenState) {
    init {
        // Exposed as window.Android to pages loaded after this call, not to the page already
        // shown.
        state.webView.addJavascriptInterface(state.bridge, "Android")
    }
}
