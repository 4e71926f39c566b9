/*
 * When a dialog is cancelled, asks the LocationManager whether the provider named gps is enabled
 * and calls the owner's onGpsDisabled only when it is not.
 */
package app.webview

import app.location.GeoLocationUtil
import android.content.Context
import android.content.DialogInterface
import android.location.LocationManager

class GpsCancelListener(val owner: GeoLocationUtil) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        val locationManager = owner.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled("gps")) {
            owner.onGpsDisabled()
        }
    }
}
