package screen

import androidx.compose.runtime.Composable
import app.browser.WebScreenState
import app.util2.bottomSheet
import androidx.compose.runtime.currentComposer

/** What the web screen shows over the page (ComposableInvoker restarts them). */
object WebScreenOverlays {
    /** The upload chooser sheet, shown while its view model says so. */
    @JvmStatic
    @Composable
    fun renderSheet(state: WebScreenState) = bottomSheet(state, state.sheetViewModel, currentComposer, 0)

    /** The config's menu, toolbar and floating button sections carry no fields in this app: nothing to draw. */
    @JvmStatic
    @Composable
    fun renderMenu(state: WebScreenState) {
    }

    /**
     * Draws nothing, like renderMenu: the config's toolbar section has no fields.
     */
    @JvmStatic
    @Composable
    fun renderToolbar(state: WebScreenState) {
    }

    /**
     * Draws nothing: the floating button section has no fields either.
     */
    @JvmStatic
    @Composable
    fun renderFab(state: WebScreenState) {
    }
}
