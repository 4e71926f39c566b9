package app.browser

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** The page's scroll as the keyboard scroll reads it (WebScreenState.scrollState). */
class PageScroll {
    /** The offset in px added to a focused element's bottom before it is checked against the keyboard; 0 until set. */
    val offset: MutableFloatState = mutableFloatStateOf(0f)
}
