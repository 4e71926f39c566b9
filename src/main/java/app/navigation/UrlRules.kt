package app.navigation

import android.webkit.WebView
import app.browser.WebScreenState
import java.util.regex.Pattern

/**
 * The URL-rule router's helpers, under the names BrowserView imports. app.pelmeto's
 * WebViewUtils.kt has the same two (matchesUrlRule, loadUrlWithHeaders); once it builds, these
 * should hand on to it.
 */
fun matchesUrlRules(url: String, rules: HashMap<String, String>): Boolean {
    for ((key, value) in rules) {
        val pattern = try {
            Pattern.compile(key, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
        } catch (e: Exception) {
            continue
        }
        when (value) {
            "MULTIPLE_PAGE", "CUSTOM" -> if (pattern.matcher(url).find()) return true
            "SINGLE_PAGE" -> if (pattern.matcher(url).matches()) return true
        }
    }
    return false
}

/** Loads [url] in [view] with the custom headers (and the current page as Referer, past the first entry). */
@Suppress("UNUSED_PARAMETER")
fun loadUrlWithHeaders(url: String, view: WebView, customHeaders: HashMap<String, String>, state: WebScreenState) {
    val history = view.copyBackForwardList()
    val headers = HashMap<String, String>()
    if (history.currentIndex > 0) {
        history.getItemAtIndex(history.currentIndex)?.url?.let { headers["Referer"] = it }
    }
    headers.putAll(customHeaders)
    if (headers.isEmpty()) view.loadUrl(url) else view.loadUrl(url, headers)
}
