package app.browser.web

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State
import app.browser.WebScreenState
import app.screens.SplashScreen
import app.ui.ToggleRefreshJob
import app.ui.runJob
import app.ui3.DeferredTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Keyed on the load flag: once the page has loaded, the splash gives way to the main route (ToggleRefreshJob). */
class LoadStateEffect(
    private val state: WebScreenState,
    private val isLoaded: State<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.runJob(ToggleRefreshJob(state, isLoaded, null))
    }
}

/** Runs once as the splash route enters composition: takes the splash timing from the config and loads the site. */
class StartupEffect(
    private val state: WebScreenState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reset before the site loads, so a FlagSetter from an earlier splash leaving composition
        // does not mark this one disposed.
        SplashScreen.disposed = false
        // The splash timing goes into scrollY: -1 when there is no config or no timing.
        state.scrollY = state.config?.splashTiming ?: -1
        // DeferredTask kind 22 loads currentUrl into the WebView.
        state.activity.runOnUiThread(DeferredTask(22, state))
    }
}

/** An AndroidView factory for the View a state holds, taken out of any earlier parent. */
class ViewFactory(private val view: State<*>, kind: Int) : (Context) -> View {
    constructor(kind: Int, view: State<*>) : this(view, kind)

    override fun invoke(context: Context): View {
        // The state must hold a View. A View takes only one parent, so it is detached from any
        // earlier one before AndroidView adds it.
        val hosted = view.value as View
        (hosted.parent as? ViewGroup)?.removeView(hosted)
        return hosted
    }
}
