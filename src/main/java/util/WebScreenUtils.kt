package util

import app.browser.WebScreenState
import navigation.WebHost
import policy.UrlPolicy

/**
 * A missing config or rule list reaches UrlPolicy as null.
 */
object WebScreenUtils {
    /** Whether [url] may load in the screen's own WebView, by the config's regexInternalExternal rules. */
    @JvmStatic
    fun canLoad(state: WebScreenState, url: String): Boolean =
        UrlPolicy.isAllowed(WebHost(state.webView, state.config?.regexInternalExternal?.rules), url)
}
