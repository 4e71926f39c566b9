package app.utils

import androidx.compose.runtime.Composable
import app.browser.WebScreenState

/**
 * The main screen host's balloon area (app.ui.HostContentComposable) when no balloon is on, and its
 * controls: the config format has no balloon section, so neither has anything to show.
 */
object HostParts {
    /**
     * Draws nothing: the config has no balloon section, so there is nothing to fill it.
     */
    @Composable
    fun HostFallback(host: WebScreenState) {
    }

    /**
     * Also draws nothing, for the same reason.
     */
    @Composable
    fun HostControls(host: WebScreenState) {
    }

    /** Restores a permission the page was granted before (setupHost): nothing is known to restore. */
    fun restorePermission(host: WebScreenState) {
    }
}
