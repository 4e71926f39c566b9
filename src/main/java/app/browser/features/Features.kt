package app.browser.features

import android.net.Uri
import android.webkit.ValueCallback
import androidx.appcompat.app.AppCompatActivity
import app.browser.WebScreenState

/** Keeps the page's file-input callback until the chooser answers it. */
class FileChooser(val activity: AppCompatActivity, val state: WebScreenState) {
    var filePathCallback: ValueCallback<Array<Uri>>? = null
}

/** Asks for the runtime permissions that the page's features need. */
class PermissionManager(val state: WebScreenState)

/** The GPS helper behind the page's location requests. */
class LocationManager
