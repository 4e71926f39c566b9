/*
 * A WebChromeClient whose behaviour depends on kind and owner. Kind 0 with a ChatWidget owner
 * handles geolocation prompts and file choosers, and kind 1 with a WebScreenState owner turns
 * script window closing into back-stack pops. Any other combination of method and kind defers to
 * the WebChromeClient default. Geolocation prompts are denied if they come too soon after the last
 * one. Otherwise they are granted at once, or their origin and callback are saved on the widget
 * while location or permission is requested, so the result handlers can answer them later.
 */
package app.webview2

import android.Manifest
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.browser.WebScreenState
import permission.PermissionUtils

/**
 * A kind paired with the wrong owner type fails with ClassCastException at the cast.
 */
class WidgetChromeClient(val kind: Int, val owner: Any) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return when (kind) {
            1 -> {
                val screen = owner as WebScreenState
                val name: String = consoleMessage.message()
                // When a console message contains that text, the screen pops its back stack unless
                // the current route is splashScreen. The message still goes to super, and super's
                // return value is used.
                if (name.contains("Scripts may close only")) {
                    if (screen.navController?.currentBackStackEntry?.destination?.route != "splashScreen") {
                        screen.navController?.popBackStack()
                    }
                }
                super.onConsoleMessage(consoleMessage)
            }
            else -> super.onConsoleMessage(consoleMessage)
        }
    }

    override fun onCloseWindow(window: WebView) {
        when (kind) {
            1 -> {
                // If navController is null, nothing is popped, but the log line is still written.
                super.onCloseWindow(window)
                val screen = owner as WebScreenState
                screen.navController?.popBackStack()
                Log.d("close", "Close the current window")
            }
            else -> super.onCloseWindow(window)
        }
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        when (kind) {
            0 -> {
                val widget = owner as ChatWidget
                val now = SystemClock.uptimeMillis()
                // Prompts arriving within a second of the last one are denied.
                if (now - widget.lastPromptTime < 1000L) {
                    callback!!.invoke(origin, false, false)
                    return
                }

                val ctx = widget.context
                val hasFine = PermissionUtils.isFineLocationGranted(ctx)
                val locationEnabled = PermissionUtils.isLocationEnabled(ctx)

                when {
                    hasFine && locationEnabled -> {
                        // Granted with retain false, so WebView asks again on the next request
                        // from this origin.
                        callback!!.invoke(origin, true, false)
                    }
                    hasFine && !locationEnabled -> {
                        // The prompt is saved before geoLocationUtil.request runs, so that
                        // WidgetActions kind 0 can deny it later.
                        widget.geoCallback = callback
                        widget.geoOrigin = origin
                        widget.geoLocationUtil.request()
                    }
                    else -> {
                        // Reached whenever fine location is not granted, whatever the location
                        // setting. Fine and coarse permissions are both requested, and the prompt
                        // is saved first so that it can be answered later.
                        widget.geoOrigin = origin
                        widget.geoCallback = callback
                        widget.locationLauncher!!.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                }
            }

            else -> super.onGeolocationPermissionsShowPrompt(origin, callback)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return when (kind) {
            0 -> {
                val widget = owner as ChatWidget
                widget.fileCallback = filePathCallback
                widget.fileLauncher?.launch("*/*")
                true
            }

            else -> super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

}
