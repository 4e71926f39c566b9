/*
 * Renders ScreenComponents.CardAction for state as a three-argument composable lambda; the scope
 * argument is never read.
 */
package app.ui

import app.browser.WebScreenState
import components.ScreenComponents
import androidx.compose.runtime.Composer

class ElevatedCardAction(val state: WebScreenState) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Masked with 0x51, changed 16 gives 16 and may skip, while 17 gives 17 and always
        // renders.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ScreenComponents.CardAction(state, composer, 8)
        }
        return Unit
    }
}
