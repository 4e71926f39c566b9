package app.ui

import app.browser.WebScreenState
import state.ScrollSheet
import unit.DpValue

internal fun scrollPositionContinuation(host: WebScreenState, position: ScrollSheet, inset: ScrollSheet) {
                        var (dx, dy) = StateReads.currentValue(position) to host.scrollState.offset.floatValue()
                        val controller = host.context
                        // Each run sets the inset to zero dp.
                        inset.setValue(DpValue(0f))
}
