package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.browser.CardData
import app.browser.WebScreenState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The main page's jobs: pull to refresh around the WebView (RefreshStateCollector, keyed on its
 * enabled state), the focused input kept above the keyboard (ScrollPositionJob, keyed on the
 * keyboard's height) and, when the config asks for it, the notification permission.
 */
@Composable
fun PageJobs(state: WebScreenState) {
    val refreshEnabled = remember { mutableStateOf(true) }
    // Keyed on the enabled state: each change cancels the running collector and starts a new one.
    LaunchedEffect(refreshEnabled.value) { runJob(RefreshStateCollector(state, refreshEnabled, null)) }
    val keyboardHeight = remember { mutableStateOf(0) }
    // The value the keyboard scroll compares the keyboard's height with; it scrolls only when they differ (0: nothing sets it yet).
    val scrollOffset = remember { mutableStateOf(0) }
    // Keyed on state, so one collector runs for the screen's life. It copies each height into
    // local state, which restarts the next effect.
    LaunchedEffect(state) { state.keyboardState.keyboardHeight.collect { keyboardHeight.value = it } }
    // Each new keyboard height cancels the previous scroll job and runs a new one.
    LaunchedEffect(keyboardHeight.value) { runJob(ScrollPositionJob(state, keyboardHeight, scrollOffset, null)) }
    // The flag is read at composition. If it turns false, the effect leaves composition and its
    // job is cancelled.
    if (state.config?.enableNotificationPermission == true) {
        LaunchedEffect(state) { runJob(NotificationPermissionJob(state, null)) }
    }
}

/** A card screen's bar colours, the card's title colour, applied and re-applied on configuration changes. */
@Composable
fun CardBars(state: WebScreenState, card: CardData) {
    LaunchedEffect(card) { runJob(WebViewLifecycleSetup(state, card, null)) }
}

/** Runs a lowered coroutine body (a job's invoke(scope, continuation)) in the effect; the bodies never suspend. */
internal suspend fun kotlinx.coroutines.CoroutineScope.runJob(job: Function2<*, *, *>) {
    // The job gets the scope and the continuation. If it returned COROUTINE_SUSPENDED, the effect
    // would wait until the job resumed that continuation.
    @Suppress("UNCHECKED_CAST")
    suspendCoroutineUninterceptedOrReturn<Any?> { (job as (Any?, Any?) -> Any?)(this, it) }
}

/** The splash's bar colours: the splash colour (0x7F050317), applied and re-applied on configuration changes. */
@Composable
fun SplashBars(state: WebScreenState) {
    LaunchedEffect(state) { runJob(ThemeColorUpdate(state, null)) }
}
