package screen

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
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

    /** The page's confirm() (WebScreenState.confirmRequest): OK confirms, Cancel or dismissing cancels. */
    @JvmStatic
    @Composable
    fun renderConfirm(state: WebScreenState) {
        // Shown only while a request is pending; a null request draws nothing.
        val (message, result) = state.confirmRequest.value ?: return
        fun answer(ok: Boolean) {
            // Cleared before answering, so the dialog closes and each request is answered once.
            state.confirmRequest.value = null
            if (ok) result.confirm() else result.cancel()
        }
        AlertDialog(
            onDismissRequest = { answer(false) },
            text = { Text(message.orEmpty()) },
            confirmButton = { TextButton({ answer(true) }) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton({ answer(false) }) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}
