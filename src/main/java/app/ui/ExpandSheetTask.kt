package app.ui

import L.J0_2
import L.K0_2

/**
 * Opens the sheet: to the partially expanded state when the sheet has one, fully expanded otherwise.
 */
class ExpandSheetTask(
    val sheet: J0_2,
) {
    suspend operator fun invoke() {
        val hasPartial: Boolean = sheet.hasPartiallyExpandedState
        val partiallyExpanded: K0_2 = K0_2.PartiallyExpanded
        var desired: K0_2
        // Checks the sheet's anchor map for a partially expanded anchor; a sheet without one opens
        // straight to fully expanded.
        if (hasPartial) desired = partiallyExpanded else desired = K0_2.Expanded
        J0_2.a(sheet, desired)
    }
}
