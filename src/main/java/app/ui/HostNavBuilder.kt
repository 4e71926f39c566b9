package app.ui

import androidx.compose.runtime.collectAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.browser.ContentLambda
import app.browser.WebScreenState
import app.screens.DownloadScreen
import app.screens.NotificationScreen
import app.ui2.OnboardingScreen
import screen.WebScreenContent
import screen.WebScreenDialogs
import screen.WebScreenOverlays
import androidx.compose.runtime.MutableState

/**
 * The main screen's routes (kind 3 is the navigation graph of HostContentComposable's host): the splash
 * until the page has loaded, the page with the upload chooser sheet and the page's confirm dialog over it, the onboarding pages, and
 * the notification and download screens of the app's links.
 */
class HostNavBuilder(
    private val host: WebScreenState,
    private val onboarding: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(graph: NavGraphBuilder) {
        graph.composable("splashScreen") { ContentLambda(2, host)() }
        graph.composable("mainScreen") {
            WebScreenContent.renderMain(host)
            WebScreenOverlays.renderSheet(host)
            WebScreenDialogs.renderConfirm(host)
            // The no-internet page over the site while the main frame's load has failed (Retry clears it).
            if (host.pageLoadState.loadFailed.collectAsState().value) WebScreenContent.renderError(host)
        }
        // !! throws if the host's navController is still null when this route is composed.
        graph.composable("onboarding") { OnboardingScreen(host, host.navController!!, onboarding) }
        graph.composable("notificationScreen/{url}") {
            // A missing url argument becomes an empty string, not null.
            NotificationScreen(host, host.navController!!, it.arguments?.getString("url").orEmpty())
        }
        graph.composable("downloadScreen/{url}") {
            // Same rule as the notification route: a missing url becomes "".
            DownloadScreen(host, host.navController!!, it.arguments?.getString("url").orEmpty())
        }
    }
}
