package app.ui

import L.J0_2
import O.Y_2
import state.StateSetter
import app.browser.WebScreenState

/**
 * Hides the sheet after the audio button was used, then clears the sheet flag.
 */
class AudioCaptureTask(
    val sheet: J0_2,
    val fragment: WebScreenState,
    val sheetFlag: Y_2,
) {
    suspend operator fun invoke() {
        // Hiding comes first; the sheet flag drops to false once that call returns.
        sheet.b()
        StateSetter.setValue(sheetFlag, false)
        // The hidden sheet leaves the screen, so the next file input opens it again.
        fragment.sheetViewModel.visibleFlow.value = false
    }
}
