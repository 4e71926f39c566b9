/*
 * Sets the inset state to zero dp after reading the current position and the host's scroll offset.
 */
package app.ui

import app.browser.WebScreenState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal fun scrollPositionContinuation(host: WebScreenState, position: MutableState<Any?>, inset: MutableState<Any?>) {
                        var (dx, dy) = StateReads.currentValue(position) to host.scrollState.offset.floatValue()
                        val controller = host.context
                        inset.setValue(Dp(0f))
}
