package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens [url] in a Custom Tab, or in any app that views it when no browser supports tabs. */
fun openInCustomTab(activity: Activity, url: String) {
    val uri = Uri.parse(url)
    // Both launches run on the UI thread, so this may be called from any thread.
    activity.runOnUiThread {
        try {
            CustomTabsIntent.Builder().build().launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            // With no app able to view the URL, the request is dropped silently.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }
}
