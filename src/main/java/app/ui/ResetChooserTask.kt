package app.ui

import L.J0_2
import O.Y_2
import state.StateSetter
import app.browser.WebScreenState

/**
 * Hides the sheet, then clears the sheet flag.
 */
class ResetChooserTask(
    val sheet: J0_2,
    val fragment: WebScreenState,
    val sheetFlag: Y_2,
) {
    suspend operator fun invoke() {
        // Clearing the flag waits for the hide, so the flag reads true until the sheet is gone.
        sheet.b()
        StateSetter.setValue(sheetFlag, false)
        // The hidden sheet leaves the screen, so the next file input opens it again.
        fragment.sheetViewModel.visibleFlow.value = false
    }
}
