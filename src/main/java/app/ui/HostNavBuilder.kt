package app.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.browser.ContentLambda
import app.browser.WebScreenState
import screen.WebScreenContent
import screen.WebScreenOverlays
import state.ScrollSheet

/**
 * The main screen's routes (kind 3 is the navigation graph of HostContentComposable's host): the splash
 * until the page has loaded, then the page with the upload chooser sheet over it.
 */
class HostNavBuilder(
    private val host: WebScreenState,
    @Suppress("UNUSED_PARAMETER") onboarding: ScrollSheet,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(graph: NavGraphBuilder) {
        graph.composable("splashScreen") { ContentLambda(2, host)() }
        graph.composable("mainScreen") {
            WebScreenContent.renderMain(host)
            WebScreenOverlays.renderSheet(host)
        }
    }
}
