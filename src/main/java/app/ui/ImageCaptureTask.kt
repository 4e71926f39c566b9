package app.ui

import L.J0_2
import O.Y_2
import state.StateSetter
import app.browser.WebScreenState

/**
 * Hides the sheet after the image button was used, then clears the sheet flag.
 */
class ImageCaptureTask(
    val sheet: J0_2,
    val fragment: WebScreenState,
    val sheetFlag: Y_2,
) {
    suspend operator fun invoke() {
        // The sheet is hidden before the flag is cleared, so the flag stays true until the hide
        // returns.
        sheet.b()
        StateSetter.setValue(sheetFlag, false)
        // The hidden sheet leaves the screen, so the next file input opens it again.
        fragment.sheetViewModel.visibleFlow.value = false
    }
}
