/*
 * Handles a dialog button for GeoLocationUtil: type 0 calls launch on its permissionUtils with an
 * empty string, while any other type dismisses the dialog and invokes onDone.
 */
package app.webview

import app.location.GeoLocationUtil
import android.content.DialogInterface

class DialogClickListener(val owner: GeoLocationUtil, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> owner.permissionUtils.launch("")
            else -> {
                dialog?.dismiss()
                owner.onDone.invoke()
            }
        }
    }
}
