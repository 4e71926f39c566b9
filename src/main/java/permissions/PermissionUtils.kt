package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.ContextCompat
import app.browser.DownloadArgs
import androidx.core.location.LocationManagerCompat

/** Location permission and location-services checks; the permission list and download prompts. */
object PermissionUtils {
    /**
     * Checks fine location only; hasLocationPermission also accepts coarse.
     */
    @JvmStatic
    fun isFineLocationGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /** Fine or approximate location granted. */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        isFineLocationGranted(context) ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        // Without a location service the answer is false.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        // LocationManagerCompat gives one answer across API levels, including those before
        // LocationManager.isLocationEnabled.
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /** Asks for the listed permissions once; the answer (permission to granted) goes to onResult. */
    @JvmStatic
    @Composable
    fun PermissionList(permissions: List<*>, onResult: (Any?) -> Any?) {
        // The callback gets a map of permission name to granted flag.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onResult(it) }
        // Keyed on the list, so the request launches again only when a different list is passed;
        // items are turned to strings with toString.
        LaunchedEffect(permissions) { launcher.launch(permissions.map { it.toString() }.toTypedArray()) }
    }

    /** The download button: its text; a click hands the prompt on. */
    @JvmStatic
    @Composable
    fun DownloadPrompt(args: DownloadArgs, onClick: (Any?) -> Any?) = Button(onClick = { onClick(args) }) { Text(args.text.orEmpty()) }

    /** The position of [url] among the tab links, or -1. */
    @JvmStatic
    fun indexOfUrl(urls: List<String>, url: String?): Int = urls.indexOf(url)
}
