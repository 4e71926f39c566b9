package app.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.browser.WebScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.StateSetter
import viewmodel.SheetViewModel

/**
 * Click handler of the chooser sheet's files button: opens the system file picker for the page's file input
 * (images only or videos only when the sheet offers just that one, any file otherwise), then hides the sheet.
 */
class ChooseFileAction(
    val fragment: WebScreenState,
    val scope: CoroutineScope,
    val controller: SheetViewModel,
    val sheetFlag: MutableState<Boolean>,
    val videoVisible: State<Any?>,
    val imageVisible: State<Any?>,
    val sheet: SheetState,
) : () -> Unit {
    override fun invoke() {
        controller.reset()
        StateSetter.setValue(sheetFlag, true)
        // Compared with true because the states are untyped; null or any non-Boolean value counts
        // as not shown.
        val image = imageVisible.value == true
        val video = videoVisible.value == true
        // Both kinds shown, or neither, gives any file type.
        val type = when {
            image && !video -> "image/*"
            video && !image -> "video/*"
            else -> "*/*"
        }
        fragment.fileChooser.fileLauncher.launch(type)
        // launch returns before the picker has a result, so the sheet reset runs while the picker
        // is open.
        scope.launch { ResetChooserTask(sheet, fragment, sheetFlag).invoke() }
        controller.markChooserHandled()
    }
}
