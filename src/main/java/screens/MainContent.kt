package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.browser.WebScreenState
import app.ui.HostContentComposable
import app.util2.updateOnboardingPrefs

/**
 * The main screen's content: the onboarding gate runs once (it hands the start route on through
 * WebScreenState.onOptionSelected), then the navigation host starts at the screen's current route.
 */
class MainContent(
    private val navController: NavHostController,
    private val host: WebScreenState,
    private val onboarding: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // remember keeps updateOnboardingPrefs to the first composition, so a recomposition of the
        // host does not run the onboarding gate again.
        val block: @Composable () -> Unit = {
            remember { updateOnboardingPrefs(host) }
            HostContentComposable(navController, host, onboarding)
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
