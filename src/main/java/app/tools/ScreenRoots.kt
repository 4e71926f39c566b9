/*
 * Composes the onboarding and banner screens, each inside a restart group on an explicitly passed
 * Composer. Onboarding remembers a page count, a pager, the model and a coroutine scope. It starts
 * the permission request, then turns button steps into page moves or a dismissal before handing
 * everything to ScreenContent. Banner remembers a retry flag and draws DetailContent with
 * BannerItemClick. Both register ComposeLambdaAction with their own arguments and a kind (1 or 3)
 * as the restart.
 */
package app.tools

import android.app.Activity
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.browser.BannerData
import app.browser.Onboarding
import app.browser.WebScreenState
import app.ui.BannerItemClick
import app.ui.ComposeLambdaAction
import app.ui.DetailContent
import app.ui.DismissAction
import app.ui.NavigatorHolder
import app.ui.OnboardingDismissAction
import app.ui2.PageLoader
import app.ui2.PermissionRequest
import app.ui2.ScreenContent
import app.ui2.composeWith
import kotlinx.coroutines.launch

/** The onboarding and banner screens' roots, called with an explicit Composer; ComposeLambdaAction restarts them. */
object ScreenRoots {
    /**
     * The onboarding screen: the pages in a pager moved only by the buttons and the indicator, the system bars in
     * the onboarding background. A button's step past the last page, or skip, leaves onboarding (onDismiss).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun OnboardingContent(owner: WebScreenState, onboarding: Onboarding, activity: Activity, onDismiss: OnboardingDismissAction, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1730716343)
        // The restart group's composer must be non-null here.
        composeWith(restart) {
            // Read from the first onboarding only, since remember has no key. Null pages give 0
            // pages.
            val pageCount = remember { mutableIntStateOf(onboarding.pages?.size ?: 0) }
            // The count lambda reads the state, so the pager follows pageCount.
            val pager = rememberPagerState { pageCount.intValue }
            // Built anew on each composition, but it wraps the remembered scope, which is
            // cancelled when this screen leaves composition.
            val navigator = NavigatorHolder(rememberCoroutineScope())
            val model = remember { mutableStateOf(onboarding) }
            // Runs once for each onboarding object and starts again if a different one is passed
            // in.
            LaunchedEffect(onboarding) { PermissionRequest(owner, onboarding, activity).run() }
            // Page 2 of 3 with step 1 gives target 3, which dismisses. Page 0 with step -1 gives
            // -1, which does nothing. Skip is tested first because currentPage plus Int.MAX_VALUE
            // wraps to a negative number.
            val onClick: (Int) -> Unit = { step ->
                val target = pager.currentPage + step
                if (step == app.ui2.OnboardingParts.SKIP || target >= pageCount.intValue) {
                    onDismiss()
                } else if (target >= 0) {
                    // Launched in the remembered scope, so the move ends with this composition.
                    navigator.scope.launch { PageLoader(pager, target).load() }
                }
            }
            ScreenContent(onboarding, pager, owner, onClick, model, pageCount, navigator, model).invoke(currentComposer, 0)
        }
        restart.endRestartGroup()?.updateScope(ComposeLambdaAction(owner, onboarding, activity, onDismiss, changed, 1) as (Composer, Int) -> Unit)
    }

    /** The banner screen (the no-internet page): DetailContent's banner kind. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BannerContent(owner: WebScreenState, banner: BannerData, activity: Activity, onDismiss: DismissAction, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1250263807)
        composeWith(restart) {
            // Starts false and lives as long as this group does.
            val retry = remember { mutableStateOf(false) }
            DetailContent(banner, owner, BannerItemClick(owner), retry).invoke(currentComposer, 0)
        }
        // Kind 3 restarts the banner screen with the same arguments.
        restart.endRestartGroup()?.updateScope(ComposeLambdaAction(owner, banner, activity, onDismiss, changed, 3) as (Composer, Int) -> Unit)
    }
}
