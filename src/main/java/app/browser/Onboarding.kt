package app.browser

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so any key may be missing; version falls back to 1,
 * showOnAppUpdate to false and onboardingShowInterval to -1.
 */
@Serializable
data class Onboarding(
    val actionButtons: List<ActionButton?>? = null,
    val bgColor: String? = null,
    val pageIndicator: PageIndicator? = null,
    val pages: List<Page?>? = null,
    val showAlways: Boolean? = null,
    val skipButton: BottomBarData? = null,
    val version: Int? = 1,
    val showOnAppUpdate: Boolean? = false,
    val onboardingShowInterval: Int? = -1,
    // The gate's rules (app/util2/StateSetter.kt updateOnboardingPrefs).
    val enabled: Boolean? = null,
    val showOnFirstLaunch: Boolean? = null,
    val durationDays: Int? = null,
) {
    // The onboarding screen (app/ui2) reads the indicator, the action buttons and the skip button under these names.
    val indicator: PageIndicator? get() = pageIndicator
    val actions: List<ActionButton?>? get() = actionButtons
    val button: BottomBarData? get() = skipButton
}
