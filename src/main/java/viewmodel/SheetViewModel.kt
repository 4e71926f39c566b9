package viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The upload chooser sheet's view model: whether the sheet shows, which of its image (primary), video
 * (secondary) and audio (tertiary) buttons show, and what the last click on it asked for.
 */
class SheetViewModel {
    val visibleFlow = MutableStateFlow(false)
    val primaryFlow = MutableStateFlow(true)
    val secondaryFlow = MutableStateFlow(true)
    val tertiaryFlow = MutableStateFlow(true)

    /** A capture (camera, video or recorder) was started from the sheet. */
    var captureRequested = false
        /**
         * Only the mark functions and reset change these flags.
         */
        private set

    /** The audio recorder was asked for. */
    val audioRequested = MutableStateFlow(false)

    /** The click was answered, so the page's file callback is the launcher's to answer. */
    var chooserHandled = false
        private set

    /**
     * A flag left set from the previous request would stop DismissSheet from answering the next
     * request with null.
     */
    fun reset() {
        audioRequested.value = false
        captureRequested = false
        chooserHandled = false
    }

    fun markCaptureRequested() {
        captureRequested = true
    }

    fun markChooserHandled() {
        chooserHandled = true
    }
}
