package app.browser

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.webkit.JavascriptInterface
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callbacks.DateTimeResultCallback
import dialog.DialogHost
import java.util.Calendar
import org.json.JSONObject

/** A flag or event that parts of the screen raise. */
class Signal

/** The screen's bottom bar. */
class BottomBar

/** The screen's root: the WebView's layout inside pull to refresh. */
class RootLayout(context: Context) : SwipeRefreshLayout(context)

/** The page's JS bridge, `window.Android`; [controller] is the screen it serves. */
class WebBridge(@JvmField val controller: WebScreenState) {
    val activity get() = controller.activity
    val webView get() = controller.webView

    /**
     * The page's message, a JSON string. `{"type": "DATE_TIME_PICKER", "mode": "date" | "time" |
     * "datetime", "callback": "fnName"}` opens the date, time or date-then-time picker; the result
     * goes to the page's `fnName` (see DateTimeResultCallback). Other types are ignored here.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        // Throws JSONException on a message that is not JSON; nothing here catches it.
        val json = JSONObject(message)
        if (json.optString("type") != "DATE_TIME_PICKER") return
        // A missing or empty callback falls back to onDateTimePicked.
        val result = DateTimeResultCallback(webView, json.optString("callback").ifEmpty { "onDateTimePicked" })
        val calendar = Calendar.getInstance()
        // Pickers open at the current date and time. MONTH is 0-based, e.g. March is 2, as
        // DatePickerDialog expects.
        val (year, month, day) = listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH).map(calendar::get)
        val (hour, minute) = listOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE).map(calendar::get)
        // The bridge is called off the main thread; dialogs are shown on it.
        activity.runOnUiThread {
            // Any mode but time or datetime, a missing one included, opens the date picker.
            when (json.optString("mode")) {
                "time" -> TimePickerDialog(activity, TimeSetListener(calendar, result), hour, minute, false).show()
                "datetime" -> DatePickerDialog(activity, DateThenTimeListener(calendar, DialogHost(activity), result), year, month, day).show()
                else -> DatePickerDialog(activity, DateSetListener(calendar, result), year, month, day).show()
            }
        }
    }
}
