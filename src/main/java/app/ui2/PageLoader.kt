/*
 * Suspends until the pager has jumped, without animation, to the stored page.
 */
package app.ui2

import androidx.compose.foundation.pager.PagerState

class PageLoader(private val pager: PagerState, private val page: Int) {
    suspend fun load() {
        pager.scrollToPage(
            page
        )
    }
}
