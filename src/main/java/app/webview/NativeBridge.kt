/*
 * Exposes handleMessage to page JavaScript, which passes a JSON string with an action field. BACK
 * removes the given view from the activity's decor view and removes the back callback;
 * OPEN_IN_CUSTOM_TAB with a url opens it through openInCustomTab. Any other action, or a message
 * without action, is ignored.
 */
package app.webview

import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import app.callback.BrowserBackCallback
import app.util.openInCustomTab
import androidx.activity.ComponentActivity
import org.json.JSONObject
import androidx.activity.OnBackPressedCallback

class NativeBridge(val activity: ComponentActivity, val view:View, callback: BrowserBackCallback) {
    val callback: OnBackPressedCallback = callback

    @JavascriptInterface
    fun handleMessage(message: String?) {
        if (message == null) return

        // A malformed message makes the JSONObject constructor throw a JSONException, which is not
        // caught here.
        val json = JSONObject(message)
        val action = if (json.has("action")) json.getString("action") else return

        if (action == "BACK" || (action == "OPEN_IN_CUSTOM_TAB" && json.has("url"))) {
            if (action == "BACK"){
                val rootView = activity.window.decorView as ViewGroup
                // JavaScript interface calls arrive on a WebView background thread, so view
                // removal is posted to the UI thread.
                activity.runOnUiThread { rootView.removeView(view); callback.remove() }
            }else{
                val openURL = json.getString("url")
                openInCustomTab(activity,openURL)
            }
        }
    }

}
