package screen

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.viewinterop.AndroidView
import app.browser.ObserveLifecycleTask
import app.browser.WebScreenState
import app.browser.rememberBrowserScreen
import app.screens.NoInternetPage
import app.ui.HostCallback
import app.ui.PageJobs
import app.ui.ToggleStateJob
import app.ui.WebViewLoadingContent
import app.ui.setupHost
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** The screen's route composables; ComposableInvoker restarts them. */
object WebScreenContent {
    /**
     * The main route: the host's setup, the page jobs (pull to refresh, keyboard scroll, notification permission), the loader and a
     * Scaffold whose content is the page (WebViewLoadingContent), the tab bar at its bottom.
     */
    @JvmStatic
    @Composable
    fun renderMain(state: WebScreenState) {
        // The scrim flag; ToggleStateJob and WebViewLoadingContent share this one state.
        val overlay = remember(state) { mutableStateOf(false) }
        // Built once per state; the states passed here live as long as the screen state does.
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
                overlay,
                mutableStateOf(false),
                // The navigation loader's type ("ProgressBar", "CircularLoader", "LottieAnimation"); none until a load shows one.
                mutableStateOf(null),
                mutableStateOf(40),
                mutableStateOf<View?>(null),
                mutableStateOf(false),
            )
        }
        // The navigation loader (config navigationLoader) while the page loads: the scrim (ToggleStateJob sets it to
        // "not loaded") and the "CircularLoader" (size 40, the indicator's own), both gone when the progress reaches 100.
        val progress = state.progressModel.progress.observeAsState(100).value
        // With the loader off in the config, neither effect runs and the scrim state stays as it
        // is.
        if (state.config?.navigationLoader?.enabled == true) {
            // Re-created for each progress value; true once progress reaches 100, for example 100
            // gives true and 99 false.
            val loaded = remember(progress) { mutableStateOf(progress >= 100) }
            LaunchedEffect(progress, block = ToggleStateJob(loaded, overlay, null) as suspend CoroutineScope.() -> Unit)
            // Below 100 the circular loader shows; at 100 the type is cleared to null.
            LaunchedEffect(progress) { content.loaderTypeState.value = if (progress < 100) "CircularLoader" else null }
        }
        // The host's setup: bar colours, re-applied on configuration changes, and its boxes.
        LaunchedEffect(state) { setupHost(state) }
        PageJobs(state)
        // The URLs handed to the screen (WebScreenState.holder) download while it shows.
        val scope = rememberCoroutineScope()
        // Keyed on the state, so the download observer starts once and stops when the route leaves
        // the composition.
        LaunchedEffect(state) { (ObserveLifecycleTask(state, scope, null) as suspend CoroutineScope.() -> Unit)() }
        val browser = rememberBrowserScreen(state)
        Scaffold(bottomBar = {
            Column {
                // The browser's bottom bar sits above the hidden bar in the same column.
                browser.BottomBar(currentComposer, 0)
                // The bottom navigation bar (HostCallback kind 3), made hidden.
                AndroidView(factory = HostCallback(state, 3) as (Context) -> View)
            }
        }) { padding -> content(padding, currentComposer, 0) }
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
