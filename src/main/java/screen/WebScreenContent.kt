package screen

import android.view.View
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.browser.WebScreenState
import app.ui.WebViewLoadingContent
import kotlin.jvm.internal.Ref

/** The screen's route composables; ComposableInvoker restarts them. */
object WebScreenContent {
    /** The main route: a Scaffold whose content is the page (WebViewLoadingContent). */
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
        Scaffold { padding -> content(padding, currentComposer, 0) }
    }
}
