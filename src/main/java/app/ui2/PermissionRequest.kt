/*
 * Starts a download of the request's bgColor value and then posts a screen action to the view
 * state's store.
 */
package app.ui2

import android.app.Activity
import android.os.Build
import app.browser.Onboarding
import app.browser.ScreenAction
import app.browser.WebScreenState

class PermissionRequest(val viewState: WebScreenState, val request: Onboarding, val activity: Activity) {
    fun run() {
        val shouldShow = viewState.config?.showPermission == true
        val owner = viewState.owner
        when {
            // The plain download runs only when the permission flag is not true and the device is
            // on Android 11 (API 30) or newer. Otherwise, the activity-based permission path is
            // used with true as its last argument.
            !shouldShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                // bgColor must be non-null, because `!!` throws NullPointerException before any
                // download starts.
                val color = request.bgColor!!
                DownloadUtils.startDownload(request.bgColor, color, owner)
                viewState.store?.data?.e(owner, androidx.lifecycle.b0_2(13, ScreenAction(request, viewState, 5)))
            }
            else -> {
                val color = request.bgColor!!
                DownloadUtils.startDownloadWithPermission(
                    activity, color, request.bgColor,
                    true
                )
                viewState.store?.data?.e(owner, androidx.lifecycle.b0_2(13, ScreenAction(activity, 6, request)))
            }
        }
    }
}
