package screens

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.browser.WebScreenState

/** The web screen's body and title (ComposeDownloadLambda kinds 3 and 4 restart them). */
object BrowserViews {
    /** The page: the screen's root layout, which holds the WebView. */
    @JvmStatic
    @Composable
    fun Body(state: WebScreenState, modifier: Modifier) = AndroidView(factory = { state.rootLayout }, modifier = modifier)

    /**
     * The screen's title bar: title as a single Text inside a Row.
     */
    @JvmStatic
    @Composable
    fun Title(state: WebScreenState, title: String) = Row { Text(title) }
}
