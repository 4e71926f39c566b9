package app.location

import android.app.AlertDialog
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import app.webview.DialogClickListener
import app.webview.GpsCancelListener
import permissions.PermissionUtils

/**
 * Asks the user to turn location services on for the chat widget. The dialog's positive button
 * opens the location settings through [permissionUtils] (the widget's location-settings launcher,
 * whose result the widget handles); its negative button, or cancelling with location still off,
 * runs [onDone], which denies the page's pending geolocation request.
 */
class GeoLocationUtil(
    val activity: ComponentActivity,
    launcher: ActivityResultLauncher<*>,
    val onDone: () -> Any?
) {
    val context: Context = activity

    @Suppress("UNCHECKED_CAST")
    val permissionUtils: ActivityResultLauncher<String> = launcher as ActivityResultLauncher<String>

    /** Prompts for location services unless they are already on. */
    fun request() {
        // With location already on, no dialog shows and onDone is not run.
        if (!PermissionUtils.isLocationEnabled(context)) enableLocationServices()
    }

    /** Shows the "turn on location" dialog. */
    fun enableLocationServices() {
        AlertDialog.Builder(activity)
            .setTitle("Location services are off")
            .setMessage("Turn on location services to share your location.")
            .setPositiveButton("Settings", DialogClickListener(this, 0))
            .setNegativeButton("Cancel", DialogClickListener(this, 1))
            .setOnCancelListener(GpsCancelListener(this))
            .show()
    }

    /** The dialog was cancelled while GPS is still off. */
    fun onGpsDisabled() {
        // onDone's return value is ignored.
        onDone.invoke()
    }
}
