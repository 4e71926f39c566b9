/*
 * Forwards the two location checks to permissions.PermissionUtils unchanged, and gives the screen
 * five composable prompts that each hand one key to PermissionManager.request.
 */
package permission

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.browser.WebScreenState

/**
 * The location checks WidgetChromeClient reads here (they are permissions.PermissionUtils'), and the
 * screen's permission prompts, asked once when shown, through PermissionManager.
 */
object PermissionUtils {
    /**
     * Only the fine permission counts here, so a grant of approximate location alone gives false.
     */
    @JvmStatic
    fun isFineLocationGranted(context: Context): Boolean =
        permissions.PermissionUtils.isFineLocationGranted(context)

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean = permissions.PermissionUtils.isLocationEnabled(context)

    @JvmStatic
    @Composable
    fun requestLocation(state: WebScreenState) = ask(state, "location")

    @JvmStatic
    @Composable
    fun requestCamera(state: WebScreenState) = ask(state, "camera")

    @JvmStatic
    @Composable
    fun requestMicrophone(state: WebScreenState) = ask(state, "microphone")

    @JvmStatic
    @Composable
    fun requestNotifications(state: WebScreenState) = ask(state, "notifications")

    @JvmStatic
    @Composable
    fun requestDownload(state: WebScreenState) = ask(state, "storage")

    /**
     * Keyed on [state], the effect runs once while the same state stays composed, so recomposition
     * does not ask again; requestDownload sends "permission:storage".
     */
    @Composable
    private fun ask(state: WebScreenState, permission: String) =
        LaunchedEffect(state) { state.permissionManager.request("permission:$permission", false) }
}
