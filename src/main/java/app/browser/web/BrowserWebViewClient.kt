package app.browser.web

import android.app.AlertDialog
import android.text.InputType
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.LinearLayout
import app.browser.AuthDialogClickListener
import app.browser.WebScreenState
import app.browser.client.ClientCallbacks
import app.pelmeto.handleW2nUrl
import app.pelmeto.injectCustomCss
import app.webview.BrowserView
import auth.HttpAuthHolder
import auth.HttpAuthSignIn

/** The WebView's page client: loads, links and errors. */
class BrowserWebViewClient(private val state: WebScreenState, private val callbacks: ClientCallbacks) : WebViewClient() {
    /** The HTTP auth request the sign-in dialog is answering. */
    val authHolder = HttpAuthHolder()

    /** The config's URL rules and custom headers. */
    private val router by lazy { BrowserView(state) }

    init {
        // Built after the state's WebView: its downloads go to the Downloads folder.
        state.webView.setDownloadListener(PageDownloadListener(state))
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // The first finished page ends the splash.
        state.pageLoadState.isLoaded.value = true
        // Injected after every finished page, since a new page does not keep styles added to the
        // one before.
        injectCustomCss(view, state)
    }

    /** A main-frame load that fails shows the no-internet page (pageLoadState.loadFailed); subresource errors do not. */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) state.pageLoadState.loadFailed.value = true
    }

    /** w2n:// links are handled in the app; other links open where the URL rules say, with the custom headers. */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Returning true means the WebView never follows a link itself; router opens it only when
        // handleW2nUrl returns true.
        if (handleW2nUrl(state, url)) router.shouldOpenUrl(view, url)
        return true
    }

    /** Asks for a user name and password; Sign in proceeds with them, Cancel cancels the request. */
    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String?, realm: String?) {
        // Kept for the dialog's buttons; a second auth request before this dialog closes replaces
        // the handler.
        authHolder.handler = handler
        val activity = state.activity
        val username = EditText(activity).apply { hint = "Username"; inputType = InputType.TYPE_CLASS_TEXT }
        val password = EditText(activity).apply {
            hint = "Password"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val fields = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, not dp.
            setPadding(48, 16, 48, 0)
            addView(username)
            addView(password)
        }
        // Not cancelable, so the handler always gets Sign in or Cancel; dismissing by back would
        // leave the request unanswered.
        AlertDialog.Builder(activity)
            .setTitle(host)
            .setMessage(realm)
            .setView(fields)
            .setCancelable(false)
            .setPositiveButton("Sign in", AuthDialogClickListener(1, HttpAuthSignIn(authHolder, username, password)))
            .setNegativeButton(android.R.string.cancel, AuthDialogClickListener(0, authHolder))
            .show()
    }
}
