package app.ui

import state.StateSetter
import app.browser.WebScreenState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Hides the sheet after the video button was used, then clears the sheet flag.
 */
class VideoCaptureTask(
    val sheet: SheetState,
    val fragment: WebScreenState,
    val sheetFlag: MutableState<Boolean>,
) {
    /**
     * The flag is cleared only after the sheet is hidden, so it stays true while the hide runs.
     */
    suspend operator fun invoke() {sheet.hide()
        StateSetter.setValue(sheetFlag, false)
        // The hidden sheet leaves the screen, so the next file input opens it again.
        fragment.sheetViewModel.visibleFlow.value = false
    }
}
