package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.browser.Onboarding
import app.browser.WebScreenState
import app.tools.ScreenRoots
import app.ui.OnboardingDismissAction

/** The route "onboarding": the onboarding pages (the main screen's onboarding state); they end on the splash, which loads the site. */
@Composable
fun OnboardingScreen(state: WebScreenState, navController: NavHostController, onboarding: MutableState<Any?>) {
    // Nothing is drawn unless the state holds an Onboarding model; null or any other value returns
    // early.
    val model = onboarding.value as? Onboarding ?: return
    // Kept across recompositions and rebuilt only when the nav controller changes.
    val dismiss = remember(navController) { OnboardingDismissAction(navController) }
    ScreenRoots.OnboardingContent(state, model, state.activity, dismiss, currentComposer, 0)
}
