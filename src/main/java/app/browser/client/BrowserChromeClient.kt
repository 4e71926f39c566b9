package app.browser.client

import android.webkit.WebChromeClient
import android.webkit.WebView
import app.browser.WebScreenState

/** The WebView's chrome client: windows, progress, prompts. */
class BrowserChromeClient(private val state: WebScreenState, private val callbacks: ClientCallbacks) : WebChromeClient() {
    /** The page's window.close (or the console's "Scripts may close only…" refusal of it) leaves the screen, except on the splash. */
    private val windowClose = app.webview2.WidgetChromeClient(1, state)
    override fun onConsoleMessage(message: android.webkit.ConsoleMessage) = windowClose.onConsoleMessage(message)
    override fun onCloseWindow(window: WebView) = windowClose.onCloseWindow(window)

    /** The page gets the location while the app holds the permission; without it, the app asks for it (the page's next request gets it). */
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: android.webkit.GeolocationPermissions.Callback?) {
        val granted = permissions.PermissionUtils.hasLocationPermission(state.activity)
        if (!granted) state.permissionManager.request("permission?type=location", false)
        callback?.invoke(origin, granted, false)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        state.progressModel.progress.value = newProgress
    }
}
