/*
 * Runs jsCode in the owner's WebView when posted; every type value takes the same path, and the
 * owner must come from BrowserView's activity constructor, where customTabUrlRegex holds that
 * WebView.
 */
package app.webview

import android.webkit.WebView

class EvaluateJsRunnable(
    val owner: BrowserView,
    val jsCode: String,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> (owner.customTabUrlRegex as WebView?)?.evaluateJavascript(jsCode, null)
            1 -> (owner.customTabUrlRegex as WebView?)?.evaluateJavascript(jsCode, null)
            2 -> (owner.customTabUrlRegex as WebView?)?.evaluateJavascript(jsCode, null)
            else -> (owner.customTabUrlRegex as WebView?)?.evaluateJavascript(jsCode, null)
        }
    }
}
