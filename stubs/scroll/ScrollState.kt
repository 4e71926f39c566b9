// Stands in for Compose's PagerState as the pager copy in app/pelmeto/WebViewUtils.kt (PagerSnapLayoutInfoProvider's dragGestureDelta/isScrollingForward) reads it: layoutInfo and the internal upDownDifference.
package scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset

class ScrollState(val pagerState: PagerState) {
    /** PagerState's upDownDifference (internal in Compose): the drag's offset between pointer down and up, set by whoever tracks the drag. */
    var upDownDifference: Offset = Offset.Zero

    /** The real `PagerState.layoutInfo`. */
    fun layout(): PagerLayoutInfo = pagerState.layoutInfo

    /** The real (internal) `PagerState.upDownDifference`. */
    fun offset(): Offset = upDownDifference

    /** The real `PagerLayoutInfo.orientation`. */
    val PagerLayoutInfo.direction: Orientation get() = orientation

    /** The real `PagerLayoutInfo.reverseLayout`. */
    val PagerLayoutInfo.reversed: Boolean get() = reverseLayout
}
