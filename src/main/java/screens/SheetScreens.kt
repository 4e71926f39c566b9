package screens

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.browser.WebScreenState
import app.ui.ChooserSheetContent
import app.ui.ExpandSheetTask
import kotlinx.coroutines.CoroutineScope
import viewmodel.SheetViewModel

/** The upload chooser sheet's content: ChooserSheetContent, with the sheet's closing flag. */
@Suppress("UNCHECKED_CAST")
fun SheetContent(
    imageVisible: State<Any?>, viewModel: SheetViewModel, host: WebScreenState, scope: CoroutineScope,
    closing: MutableState<Any?>, sheet: SheetState, videoVisible: State<Any?>, audioVisible: State<Any?>,
) = ChooserSheetContent(imageVisible, viewModel, host, scope, closing as MutableState<Boolean>, sheet, videoVisible, audioVisible)

/** Opens the shown sheet (the sheet's LaunchedEffect). */
class ExpandSheetEffect(
    private val scope: CoroutineScope,
    private val sheet: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    // ExpandSheetTask does the expanding; the effect's own scope only hosts the call.
    override suspend fun invoke(effectScope: CoroutineScope) = ExpandSheetTask(sheet)()
}

/**
 * The sheet was dismissed: it stops showing, and unless one of its buttons took the page's file
 * request, the page gets no file.
 */
class DismissSheet(
    private val viewModel: SheetViewModel,
    private val host: WebScreenState,
    @Suppress("UNUSED_PARAMETER") closing: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        // The sheet stops showing first, whichever way the page is answered.
        viewModel.visibleFlow.value = false
        // Null goes to the page only when no button took the request, because a chooser or capture
        // launcher then answers the callback itself.
        if (!viewModel.chooserHandled && !viewModel.captureRequested) host.fileChooser.answer(null)
    }
}
