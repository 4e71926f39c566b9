package app.browser.client

import android.net.Uri
import android.os.Message
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.browser.WebScreenState

/** The WebView's chrome client: windows, progress, prompts, the page's file inputs. */
class BrowserChromeClient(private val state: WebScreenState, private val callbacks: ClientCallbacks) : WebChromeClient() {
    /** The page's window.close (or the console's "Scripts may close only…" refusal of it) leaves the screen, except on the splash. */
    private val windowClose = app.webview2.WidgetChromeClient(1, state)
    override fun onConsoleMessage(message: android.webkit.ConsoleMessage) = windowClose.onConsoleMessage(message)
    override fun onCloseWindow(window: WebView) = windowClose.onCloseWindow(window)

    /** A new window (target=_blank, window.open): the framework loads its address in a bare WebView, whose first link is handed to this WebView's own routing. */
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // This WebView is never added to the screen; it only catches the new window's first
        // navigation.
        val window = WebView(view.context)
        window.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(popup: WebView, request: WebResourceRequest): Boolean {
                // The popup is destroyed on its first link, and the main WebView's client decides
                // where that link goes.
                popup.destroy()
                return view.webViewClient.shouldOverrideUrlLoading(view, request)
            }
        }
        (resultMsg.obj as WebView.WebViewTransport).webView = window
        // The transport's WebView must be set before sendToTarget. Returning true tells the
        // framework a window was made.
        resultMsg.sendToTarget()
        return true
    }

    /** The page gets the location while the app holds the permission; without it, the app asks for it (the page's next request gets it). */
    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: android.webkit.GeolocationPermissions.Callback?) {
        // Only the current app permission counts. A request made before it is granted is refused,
        // and retain false keeps the refusal from being remembered.
        val granted = permissions.PermissionUtils.hasLocationPermission(state.activity)
        if (!granted) state.permissionManager.request("permission?type=location", false)
        callback?.invoke(origin, granted, false)
    }

    /** The page's confirm() waits for the confirm dialog (screen.WebScreenDialogs.renderConfirm). */
    override fun onJsConfirm(view: WebView, url: String?, message: String?, result: android.webkit.JsResult): Boolean {
        state.confirmRequest.value = message to result
        // true means the dialog answers result later; the page's confirm() waits until then.
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        state.progressModel.progress.value = newProgress
    }

    /**
     * A file input was clicked: an earlier request still pending gets no file, this one is kept until the
     * chooser sheet answers it, and the sheet opens with the image, video and audio buttons the input's
     * accepted types allow (all of them when it names none).
     */
    override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
        state.fileChooser.answer(null)
        state.fileChooser.filePathCallback = callback
        val types = params.acceptTypes.orEmpty().map { it.trim().lowercase() }.filter { it.isNotEmpty() }
        fun allows(kind: String) = types.isEmpty() || types.any { it == "*/*" || it.startsWith("$kind/") }
        val sheet = state.sheetViewModel
        sheet.reset()
        sheet.primaryFlow.value = allows("image")
        sheet.secondaryFlow.value = allows("video")
        sheet.tertiaryFlow.value = allows("audio")
        // Shown last, after the three buttons are set.
        sheet.visibleFlow.value = true
        return true
    }
}
