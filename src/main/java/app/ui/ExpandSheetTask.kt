package app.ui
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue


/**
 * Opens the sheet: to the partially expanded state when the sheet has one, fully expanded otherwise.
 */
class ExpandSheetTask(
    val sheet: SheetState,
) {
    suspend operator fun invoke() {
        val hasPartial: Boolean = sheet.hasPartiallyExpandedState
        val partiallyExpanded: SheetValue = SheetValue.PartiallyExpanded
        var desired: SheetValue
        // Checks the sheet's anchor map for a partially expanded anchor; a sheet without one opens
        // straight to fully expanded.
        if (hasPartial) desired = partiallyExpanded else desired = SheetValue.Expanded
        SheetState.a(sheet, desired)
    }
}
