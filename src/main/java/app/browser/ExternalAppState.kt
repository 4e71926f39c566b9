package app.browser

import kotlinx.coroutines.flow.MutableStateFlow

/** WebScreenState.stateHolder: [flow] turns true when the URL router hands a link to another app. */
class ExternalAppState {
    /**
     * Starts false, so collectors see false until the first hand-off.
     */
    val flow = MutableStateFlow(false)
}
