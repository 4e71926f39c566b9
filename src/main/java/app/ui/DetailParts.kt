package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.browser.DownloadArgs
import app.browser.FileManagerConfig
import app.browser.ScreenConfig
import app.browser.WebScreenState
import app.pelmeto.handleW2nUrl

/** The downloads screen's settings as the detail screens read them (downloadFileManager). */
val ScreenConfig.download: FileManagerConfig? get() = downloadFileManager

/** Opens a detail screen entry's route: a w2n link is handled as such, a web address opens in the page, on the main screen. */
private fun openRoute(state: WebScreenState, item: Any?) {
    // A null item, an item that is not DownloadArgs, or a null route does nothing.
    val route = (item as? DownloadArgs)?.route ?: return
    // The route is loaded and the main screen shown only when handleW2nUrl returns true.
    if (handleW2nUrl(state, route)) {
        state.webView.loadUrl(route)
        // Popping up to the main route inclusively leaves a single main entry, not a second one on
        // top.
        state.navController?.navigate("mainScreen") { popUpTo("mainScreen") { inclusive = true } }
    }
}

/** A card screen's entry click. */
class CardItemClick(val state: WebScreenState) : (Any?) -> Unit {
    override fun invoke(item: Any?) = openRoute(state, item)
}

/** A banner screen's entry click. */
class BannerItemClick(val state: WebScreenState) : (Any?) -> Unit {
    override fun invoke(item: Any?) = openRoute(state, item)
}

/** Leaves a card or banner screen: back to the screen before it. */
class DismissAction(val navController: NavHostController?) : () -> Unit {
    override fun invoke() {
        // A null controller does nothing.
        navController?.popBackStack()
    }
}

/**
 * A detail screen's footer, one class for two kinds. Kind 2 (the banner, the no-internet page): "Retry" marks a
 * retry (onRetry) and loads the page again. Kind 3 (the card): "Close" goes back.
 */
class FooterContent(val state: WebScreenState, val onRetry: MutableState<Boolean>, val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The block is called directly with the caller's composer and changed 0, so the footer is
     * composed in the caller's group.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Button(
                onClick = {
                    if (kind == 2) {
                        // Clearing loadFailed takes the no-internet page off the main route before
                        // the reload starts.
                        onRetry.value = true
                        state.pageLoadState.loadFailed.value = false
                        state.webView.reload()
                    } else {
                        // Any kind other than 2 closes.
                        DismissAction(state.navController)()
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) { Text(if (kind == 2) "Retry" else "Close") }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
