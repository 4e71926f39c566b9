package app.ui

import state.StateSetter
import app.browser.WebScreenState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Hides the sheet, then clears the sheet flag.
 */
class ResetChooserTask(
    val sheet: SheetState,
    val fragment: WebScreenState,
    val sheetFlag: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Clearing the flag waits for the hide, so the flag reads true until the sheet is gone.
        sheet.hide()
        StateSetter.setValue(sheetFlag, false)
        // The hidden sheet leaves the screen, so the next file input opens it again.
        fragment.sheetViewModel.visibleFlow.value = false
    }
}
