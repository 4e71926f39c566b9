package app.ui

import L.J0_2
import O.Y_2
import state.StateSetter
import app.browser.WebScreenState

/**
 * Hides the sheet after the video button was used, then clears the sheet flag.
 */
class VideoCaptureTask(
    val sheet: J0_2,
    val fragment: WebScreenState,
    val sheetFlag: Y_2,
) {
    /**
     * The flag is cleared only after the sheet is hidden, so it stays true while the hide runs.
     */
    suspend operator fun invoke() {sheet.b()
        StateSetter.setValue(sheetFlag, false)
        // The hidden sheet leaves the screen, so the next file input opens it again.
        fragment.sheetViewModel.visibleFlow.value = false
    }
}
