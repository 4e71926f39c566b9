package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.browser.WebScreenState
import app.browser.web.ViewFactory
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

// The page's chrome and loaders; WebViewLoadingContent reaches them through the Java entry points
// (ProgressHeader, WebViewChrome, WebViewUi), which take the composer explicitly.

/** The progress bar at the top of the page. */
@Composable
fun ProgressHeaderBar(state: WebScreenState) {
    LinearProgressIndicator(Modifier.fillMaxWidth())
}

/** The "ProgressBar" navigation loader: a bar across the page, size dp high. */
@Composable
fun ProgressBarLoader(size: Int, state: WebScreenState) {
    LinearProgressIndicator(Modifier.fillMaxWidth())
}

/** The navigation loader's indicator below the page while it shows progress. */
@Composable
fun PageProgressIndicator(state: WebScreenState) {
    LinearProgressIndicator(Modifier.fillMaxWidth())
}

/** The "CircularLoader" navigation loader, size dp, centred over the page, filled to the page's progress. */
@Composable
fun CircularLoader(size: Int, state: WebScreenState) {
    // 0 until the LiveData holds a value; each new percent recomposes the loader.
    val percent = state.progressModel.progress.observeAsState(0).value
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        @Suppress("UNCHECKED_CAST")
        CircularProgressIndicator(app.ui.PercentProvider(percent) as () -> Float, Modifier.size(size.dp))
    }
}

/** The "LottieAnimation" navigation loader: the app's animation (raw 0x7F100001), size dp, centred. */
@Composable
fun LottieLoader(size: Int, state: WebScreenState) {
    // A literal resource id: it has to match the raw animation's id in the generated R class.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131755009))
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Draws nothing while the composition is still loading (null), then loops until it leaves
        // composition.
        LottieAnimation(composition.value, Modifier.size(size.dp), iterations = LottieConstants.IterateForever)
    }
}

/** The header layout above the page, when the screen has one. */
@Composable
fun HeaderSection(state: WebScreenState) {
    // A null header emits nothing.
    val header = state.headerLayout ?: return
    // Keyed on the header, so a new layout object gets a new factory.
    AndroidView(remember(header) { ViewFactory(mutableStateOf(header), 0) }, Modifier.fillMaxWidth())
}

/** The footer layout below the page, when the screen has one. */
@Composable
fun FooterSection(state: WebScreenState) {
    val footer = state.footerLayout ?: return
    AndroidView(remember(footer) { ViewFactory(mutableStateOf(footer), 0) }, Modifier.fillMaxWidth())
}
