package app.ui

import state.StateSetter
import app.browser.WebScreenState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Hides the sheet after the audio button was used, then clears the sheet flag.
 */
class AudioCaptureTask(
    val sheet: SheetState,
    val fragment: WebScreenState,
    val sheetFlag: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Hiding comes first; the sheet flag drops to false once that call returns.
        sheet.hide()
        StateSetter.setValue(sheetFlag, false)
        // The hidden sheet leaves the screen, so the next file input opens it again.
        fragment.sheetViewModel.visibleFlow.value = false
    }
}
