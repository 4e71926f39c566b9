/*
 * Renders one pager page by looking up that index in the sheet state's page list and passing the
 * page's items, visibility, index and the shared button to OnboardingParts.showPage.
 */
package app.ui2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import app.browser.SheetFlag
import app.browser.WebScreenState

class PagerContent(val viewState: WebScreenState, val onPageChange: (Int) -> Unit, val stateHolder: SheetFlag) : (PagerScope, Int, Composer, Int) -> Unit {

    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, changed: Int) {
        // A missing page list or page gives an empty item list, visibility false and a null index,
        // while an out-of-range index still throws from get.
        OnboardingParts.showPage(
            viewState,
            stateHolder.value.pages?.get(page)?.items?.toList() ?: listOf(), stateHolder
                .value
                .pages
                ?.get(page)
                ?.visible ?: false, stateHolder.value.button, onPageChange, stateHolder.value.pages
                ?.get(page)
                ?.index, composer, 72
        )
    }
}
