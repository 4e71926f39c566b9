/*
 * Lays out the onboarding screen as a full-size column on the request's background colour. The
 * column holds a pager whose pages come from PagerContent, an optional page indicator and optional
 * action buttons, and a back handler is placed after it. Pages, indicator settings and actions are
 * all read from `tabState.value`, so they must be present there before composition. The page
 * indicator takes its count from `pageCount` rather than from the pager itself.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import app.browser.Onboarding
import app.browser.ScreenAction
import app.browser.SheetFlag
import app.browser.WebScreenState
import app.layout.LayoutModifiers
import app.ui.NavigatorHolder
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

class ScreenContent(val request: Onboarding, val pager: PagerState, val viewState: WebScreenState, val onClick: (Int) -> Unit, val tabState: SheetFlag, val pageCount: MutableIntState, val navigator: NavigatorHolder, val onDismiss: SheetFlag) : Function2<Composer?, Int, Unit> {

    override fun invoke(invoke: Composer?, marker: Int) {
        // The content is skipped only when the masked change bits equal 0b0010 and the composer
        // can skip. The `!!` is reached only in that case.
        if (marker and 0b1011 != 0b0010 || !invoke!!.skipping) {
            composeWith(invoke) {
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top, modifier = OnboardingParts.screenModifier(Modifier.fillMaxSize())
                .background(color = Color(AndroidColor.parseColor(request.bgColor ?: "#FFFFFF")))) {
                // User scrolling is disabled, so the page changes only through code such as
                // PageLoader or the onClick callback.
                PagerHost(
                    state = pager,
                    modifier = LayoutModifiers.fillArea(Modifier.fillMaxSize()),
                    pageSize = PageSize.Fill,
                    userScrollEnabled = false,
                    reverseLayout = false,
                    pageContent = PagerContent(viewState, onClick, tabState)
                )
                // PagerIndicator
                if (tabState.value.indicator != null)
                    // The indicator appears only when indicator settings exist. Its shape defaults
                    // to "circle", and its colours may be null.
                    OnboardingParts.pageIndicator(pageCount.intValue, pager, tabState.value.indicator?.activeColor, tabState.value.indicator?.inactiveColor,
                        tabState.value.indicator?.shape ?: "circle", ScreenAction(navigator, 7, pager), invoke, 0)
                tabState.value.actions?.let { actions ->
                    OnboardingParts.actionButtons(actions, onClick, invoke, 8)
                }
            }
            // The back handler sits outside the column and receives false as its first argument,
            // with onDismiss passed through LazyHolder.
            OnboardingParts.backHandler(false, LazyHolder(viewState, onDismiss, 4), invoke, 0)
            }
        } else {
            invoke.skipToGroupEnd()
        }
    }
}
