package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/** Location permission and location-services checks. */
object PermissionUtils {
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
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return LocationManagerCompat.isLocationEnabled(manager)
    }

    /** The position of [url] among the tab links, or -1. */
    @JvmStatic
    fun indexOfUrl(urls: List<String>, url: String?): Int = urls.indexOf(url)
}
