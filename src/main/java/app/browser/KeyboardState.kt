package app.browser

import kotlinx.coroutines.flow.MutableStateFlow

/** The soft keyboard as the screen last saw it (app.layout.KeyboardLayoutObserver keeps it). */
class KeyboardState {
    /**
     * Height 0 and not visible until the keyboard observer first reports.
     */
    val keyboardHeight: MutableStateFlow<Int> = MutableStateFlow(0)
    val keyboardVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
}

/** Screen settings read by the keyboard observer: with keyboardOverlay on, the keyboard overlays the page. */
class ScreenSettings {
    var keyboardOverlay: Boolean? = null
}
