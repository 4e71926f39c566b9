package app.scroll

import app.browser.WebScreenState

/** Restores the WebView's saved scroll position (DeferredTask's default kind does the work). */
class ScrollRestorer(val state: WebScreenState)
