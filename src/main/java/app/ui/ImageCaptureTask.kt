package app.ui

import state.StateSetter
import app.browser.WebScreenState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Hides the sheet after the image button was used, then clears the sheet flag.
 */
class ImageCaptureTask(
    val sheet: SheetState,
    val fragment: WebScreenState,
    val sheetFlag: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // The sheet is hidden before the flag is cleared, so the flag stays true until the hide
        // returns.
        sheet.hide()
        StateSetter.setValue(sheetFlag, false)
        // The hidden sheet leaves the screen, so the next file input opens it again.
        fragment.sheetViewModel.visibleFlow.value = false
    }
}
