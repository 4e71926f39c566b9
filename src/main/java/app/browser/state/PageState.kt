package app.browser.state

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the site's page has loaded; the splash shows until it has. */
class PageLoadState {
    /**
     * Starts false so the splash shows from the first frame until onPageFinished sets it.
     */
    val isLoaded = MutableStateFlow(false)
    /** The main frame's last load failed: the no-internet page shows over the site until Retry. */
    val loadFailed = MutableStateFlow(false)
}

/** The pages visited on the screen. */
class PageHistory

/** The screen's stack of pages. */
class PageStack

/** A restored session of the screen. */
class SessionState
