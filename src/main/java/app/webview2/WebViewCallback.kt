/*
 * Routes activity results back into a ChatWidget, picking the handling by the integer kind given
 * at construction. Kind 0 hands a picked Uri to the widget's pending file callback. Kind 1 follows
 * a location-permission request: it grants the pending geolocation origin when permission and
 * location services are both on, or else asks for services, denies the origin, or shows a toast.
 * Other kinds check services first, then launch the permission request through the widget's
 * locationLauncher.
 */
package app.webview2

import permissions.PermissionUtils


import android.Manifest
import android.net.Uri
import android.os.SystemClock
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback

class WebViewCallback(val owner: ChatWidget, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> {
                // A null Uri is still forwarded as null, so the pending file callback gets an
                // answer either way.
                val uri = value as Uri?
                if (uri != null) owner.fileCallback?.onReceiveValue(arrayOf(uri)) else owner.fileCallback?.onReceiveValue(
                    null
                )
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val grants = value as Map<String, Boolean>?
                val ctx = owner.context
                if (PermissionUtils.hasLocationPermission(ctx)) {
                    if (PermissionUtils.isLocationEnabled(ctx)) {
                        val callback = owner.geoCallback
                        if (callback != null) {
                            callback.invoke(owner.geoOrigin, true, false)
                            return
                        }
                    }
                    if (!PermissionUtils.isLocationEnabled(ctx)) owner.geoLocationUtil.enableLocationServices()
                } else {
                    // Stores the prompt time on the owner whenever permission is still missing
                    // after the request.
                    owner.lastPromptTime = SystemClock.uptimeMillis()
                    // Permission is known to be missing here, so the else-if amounts to: services
                    // on, deny the origin.
                    if (!PermissionUtils.isLocationEnabled(ctx)) owner.geoLocationUtil.enableLocationServices()
                    else if (PermissionUtils.isLocationEnabled(ctx) && !PermissionUtils.hasLocationPermission(
                            ctx
                        )
                    ) owner.geoCallback?.invoke(owner.geoOrigin, false, false)
                    // The toast shows on this path whether or not services had to be enabled.
                    Toast.makeText(
                        ctx,
                        "Please accept location permission for better experience",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                val code = value as Int?
                val ctx = owner.context
                // The order means the permission prompt is only launched once services are on;
                // locationLauncher must be set by then or the !! throws.
                if (!PermissionUtils.isLocationEnabled(ctx)) owner.geoLocationUtil.enableLocationServices()
                else if (!PermissionUtils.hasLocationPermission(ctx)) owner.locationLauncher!!.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
                else if (PermissionUtils.isLocationEnabled(ctx)) owner.geoCallback?.invoke(
                    owner.geoOrigin,
                    true,
                    false
                )
            }
        }
    }
}
