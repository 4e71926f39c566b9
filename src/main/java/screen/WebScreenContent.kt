package screen

import android.view.View
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.browser.WebScreenState
import app.browser.rememberBrowserScreen
import app.screens.NoInternetPage
import app.ui.PageJobs
import app.ui.WebViewLoadingContent
import kotlin.jvm.internal.Ref

/** The screen's route composables; ComposableInvoker restarts them. */
object WebScreenContent {
    /**
     * The main route: the page jobs (pull to refresh, keyboard scroll, notification permission) and a
     * Scaffold whose content is the page (WebViewLoadingContent), the tab bar at its bottom.
     */
    @JvmStatic
    @Composable
    fun renderMain(state: WebScreenState) {
        val content = remember(state) {
            WebViewLoadingContent(
                Ref.FloatRef(),
                false,
                0f,
                mutableStateOf(false),
                mutableStateOf(false),
                state,
                // The page's bottom inset in dp; 0 gives none.
                mutableStateOf(0),
                mutableStateOf(false),
                mutableStateOf(false),
                // The navigation loader's type ("ProgressBar", "CircularLoader", "LottieAnimation"); none until a load shows one.
                mutableStateOf(null),
                mutableStateOf(40),
                mutableStateOf<View?>(null),
                mutableStateOf(false),
            )
        }
        PageJobs(state)
        val browser = rememberBrowserScreen(state)
        Scaffold(bottomBar = { browser.BottomBar(currentComposer, 0) }) { padding -> content(padding, currentComposer, 0) }
    }

    /** What shows over the page: the upload chooser sheet. */
    @JvmStatic
    @Composable
    fun renderOverlay(state: WebScreenState) = WebScreenOverlays.renderSheet(state)

    /** The config's no-internet page, shown when the page fails to load. */
    @JvmStatic
    @Composable
    fun renderError(state: WebScreenState) = NoInternetPage(state)
}
