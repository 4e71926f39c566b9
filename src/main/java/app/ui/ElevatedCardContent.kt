/*
 * Renders ScreenComponents.CardContent with state and the Modifier currently held in contentState,
 * as a three-argument composable lambda whose scope argument is never read.
 */
package app.ui

import app.browser.WebScreenState
import components.ScreenComponents
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class ElevatedCardContent(val contentState: MutableState<Boolean>, val state: WebScreenState) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Same skip test as ElevatedCardAction: changed 16 masks to 16 and may skip, and any set
        // 0x01 or 0x40 bit forces rendering.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast fails with ClassCastException unless contentState currently holds a Modifier
            // modifier.
            val modifier = contentState.value as Modifier
            ScreenComponents.CardContent(state, modifier, composer, 8)
        }
        return Unit
    }
}
