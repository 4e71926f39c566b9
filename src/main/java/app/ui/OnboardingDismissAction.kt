package app.ui

import androidx.navigation.NavHostController

/** Leaves onboarding for the site: the splash (which loads it) replaces the onboarding route. */
class OnboardingDismissAction(val navController: NavHostController?) : () -> Unit {
    override fun invoke() {
        // The onboarding route is popped inclusively, so back from the splash does not return to
        // onboarding.
        navController?.navigate("splashScreen") {
            popUpTo("onboarding") { inclusive = true }
        }
    }
}
