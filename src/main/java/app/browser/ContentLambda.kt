/*
 * Shows one of three Compose blocks chosen by kind, casting owner to the type that block needs, so
 * a mismatched owner fails at the cast. Kind 0 shows MainScreen with the activity's dataObject.
 * Kind 1 hosts a View built by ViewFactory inside a padded, full-size Box. Any other kind drives
 * the web screen: initial mode when displayMode is 0, otherwise load and startup effects, bar
 * colours and a splash until the page loads.
 */
package app.browser

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import app.browser.common.AlternateSplash
import app.browser.common.DefaultSplash
import app.browser.common.SplashImage
import app.browser.common.handleInitialMode
import app.browser.layout.windowPadding
import app.browser.main.MainScreen
import app.browser.shared.CommonLambda
import app.browser.web.LoadStateEffect
import app.browser.web.StartupEffect
import app.browser.web.ViewFactory
import app.ui.SplashBars
import com.web2native.MainActivity

// Compose content blocks; kind selects which block is shown for the captured owner.
class ContentLambda(private val kind: Int, private val owner: Any) {

    /**
     * Silences warnings for casting ViewFactory and CommonLambda to function types.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> MainScreen((owner as MainActivity).dataObject)
            1 -> {
                val fill = Modifier.fillMaxSize()
                Box(modifier = fill.windowPadding()) {
                    // remember keeps one factory across recompositions, so AndroidView is given
                    // the same factory each time.
                    val factory = remember { ViewFactory(owner as State<*>, 2) } as (Context) -> View
                    AndroidView(factory = factory, modifier = fill)
                }
            }
            else -> {
                val state = owner as WebScreenState
                // Only 0 goes to handleInitialMode; the state's starting value of -1 takes the
                // else path.
                if (state.displayMode == 0) {
                    handleInitialMode(state)
                } else {
                    // Collecting as state makes a change in the loaded flag recompose this block.
                    val isLoaded = state.pageLoadState.isLoaded.collectAsState()
                    // Keyed on the loaded value, so LoadStateEffect restarts each time the flag
                    // flips.
                    LaunchedEffect(isLoaded.value, LoadStateEffect(state, isLoaded, null))
                    // The key never changes, so StartupEffect runs once while this block stays
                    // composed.
                    LaunchedEffect(true, StartupEffect(state, null))
                    // The splash colour on the system bars.
                    SplashBars(state)
                    // The splash stays on screen until the page reports it has loaded.
                    if (!isLoaded.value) {
                        val fill = Modifier.fillMaxSize()
                        Box(
                            modifier = Modifier.windowPadding().background(colorResource(2131034903)).then(fill),
                            contentAlignment = Alignment.Center,
                        ) {
                            val context = state.context
                            // getIdentifier returns 0 when the package has no drawable named
                            // splashimg.
                            val identifier = context.resources.getIdentifier("splashimg", "drawable", context.packageName)
                            // A bundled image wins; otherwise a null config or flag counts as
                            // false and gives DefaultSplash.
                            if (identifier != 0) {
                                SplashImage(state, identifier, fill)
                            } else if (state.config?.splashAnimationFromXML != true) {
                                DefaultSplash(state)
                            } else {
                                AlternateSplash(state)
                            }
                        }
                    }
                }
                // Reached for both display modes; keyed on Unit, the effect starts once and is
                // disposed when the block leaves composition.
                val effect = remember { CommonLambda(5) }
                DisposableEffect(Unit, effect as DisposableEffectScope.() -> DisposableEffectResult)
            }
        }
    }
}
