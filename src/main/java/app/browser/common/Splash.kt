/*
 * Composables for the start of the screen: a packaged splash image, two ways of playing the Lottie
 * splash animation, and display mode 0, which skips the splash. Each splash draws its visuals and
 * passes the WebScreenState to jobs it starts, so the splash ends through those jobs. The Lottie
 * variants also hand a remembered loading flag to their jobs, and the view-based variant hands a
 * progress value as well.
 */
package app.browser.common

import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import app.browser.WebScreenState
import app.screens.SplashScreen
import app.ui.LottieSetup
import app.ui.ResetTimeoutJob
import app.ui.ScrollCheckAction
import app.ui.ScrollProgressJob
import app.ui.SplashToastJob
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.CoroutineScope
import screen.WebScreenContent

/** The packaged splash image (drawable id); it leaves after the config's splash timing. */
@Composable
fun SplashImage(state: WebScreenState, id: Int, modifier: Modifier) {
    SplashScreen.SplashContent(state, id, modifier, currentComposer, 0)
}

/** SplashScreen.SplashContent's body: the image, and the timed finish started once. */
@Composable
@NonRestartableComposable
fun SplashImageContent(state: WebScreenState, id: Int, modifier: Modifier) {
    // A null content description keeps the image out of accessibility services.
    Image(painterResource(id), null, modifier)
    // Keyed on Unit, the job starts once when this enters the composition, survives recomposition,
    // and is cancelled when the splash leaves.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, ResetTimeoutJob(state, null) as suspend CoroutineScope.() -> Unit)
}

/** The splash animation (raw 0x7F100001) drawn by Lottie for Compose. */
@Composable
fun DefaultSplash(state: WebScreenState) {
    // The result holds a null composition until the raw resource has loaded.
    val result = rememberLottieComposition(LottieCompositionSpec.RawRes(2131755009))
    // With default arguments the animation plays once; while the composition is null, progress
    // stays 0.
    val progress = animateLottieCompositionAsState(result.value)
    // Shared by both jobs below; remember keeps one instance across recompositions.
    val loading = remember { mutableStateOf(false) }
    LottieAnimation(result.value, { progress.progress }, Modifier.fillMaxSize())
    // Keyed on progress, so each new progress value cancels the running job and starts a fresh
    // one.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(progress.progress, ScrollProgressJob(state, progress, loading, null) as suspend CoroutineScope.() -> Unit)
    // isFailure turns true if loading the composition fails; as a key, it restarts the toast job
    // when it flips.
    val failed = result.isFailure
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(failed, SplashToastJob(failed, state, loading, null) as suspend CoroutineScope.() -> Unit)
}

/** The splash animation (raw 0x7F100001) in Lottie's own view. */
@Composable
fun AlternateSplash(state: WebScreenState) {
    val context = LocalContext.current
    val loading = remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf(0f) }
    // Remembered, so the views and the factory are built once, not on every recomposition.
    val factory = remember {
        val animationView = LottieAnimationView(context)
        // Plays once the animation set by LottieSetup has loaded.
        animationView.playAnimation()
        val rootView = FrameLayout(context)
        // -1 is MATCH_PARENT for both width and height, so the animation fills the frame.
        rootView.addView(animationView, FrameLayout.LayoutParams(-1, -1))
        LottieSetup(animationView, rootView, state, loading, progress)
    }
    // The update callback runs after the factory and again whenever state it reads changes.
    @Suppress("UNCHECKED_CAST")
    AndroidView(
        factory = factory as (android.content.Context) -> android.view.View,
        modifier = Modifier.fillMaxSize(),
        update = ScrollCheckAction(false, state, loading, progress) as (android.view.View) -> Unit,
    )
}

/** Display mode 0: the main page at once, with no splash. */
@Composable
fun handleInitialMode(state: WebScreenState) {
    WebScreenContent.renderMain(state)
}
