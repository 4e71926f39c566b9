package permission

import android.content.Context

/** The location checks WidgetChromeClient reads here; they are permissions.PermissionUtils'. */
object PermissionUtils {
    @JvmStatic
    fun isFineLocationGranted(context: Context): Boolean =
        permissions.PermissionUtils.isFineLocationGranted(context)

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean = permissions.PermissionUtils.isLocationEnabled(context)
}
