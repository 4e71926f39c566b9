package screen

import androidx.compose.runtime.Composable
import app.browser.WebScreenState

/** The web screen's dialogs as composables (ComposableInvoker restarts them). */
object WebScreenDialogs {
    /** The sign-in dialog is the view dialog BrowserWebViewClient shows when the page asks; nothing to compose. */
    @JvmStatic
    @Composable
    fun renderAuthDialog(state: WebScreenState) {
    }

    /** The page's file input: the upload chooser sheet. */
    @JvmStatic
    @Composable
    fun renderFilePicker(state: WebScreenState) = WebScreenOverlays.renderSheet(state)

    /** The page's confirm() is the WebView's own dialog; nothing to compose. */
    @JvmStatic
    @Composable
    fun renderConfirm(state: WebScreenState) {
    }
}
