package callbacks

import android.webkit.WebView
import org.json.JSONObject

/**
 * Hands a date/time picker's result back to the page: the page's function [jsFunction] (a global
 * name, `onDateTimePicked` unless the picker message named another) is called with one object,
 * `{success: true, type: "DATE_TIME_PICKER", date?: "y-m-d", time?: "h:m", timestamp: "<ms>"}`.
 * The pickers call it on the main thread, where evaluateJavascript must run.
 */
class DateTimeResultCallback(private val webView: WebView, private val jsFunction: String) : (JSONObject) -> Unit {
    override fun invoke(result: JSONObject) {
        // The window guard skips the call when the page defines no such function; the JSONObject's
        // text is inlined as an object literal.
        webView.evaluateJavascript("window.$jsFunction && window.$jsFunction($result);", null)
    }
}
