package app.ui

import app.browser.WebScreenState
import components.ScreenComponents

class ElevatedCardContent(val contentState: O.Y_2, val state: WebScreenState) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as O.q_2
        val changed = (changedArg as Number).toInt()
        // Skips redrawing when the changed-bits mark the inputs as unchanged and the composer
        // allows skipping.
        if ((changed and 0x51) == 16 && composer.y()) {
            composer.N()
        } else {
            // The cast fails with ClassCastException unless contentState currently holds a b0.l_2
            // modifier.
            val modifier = contentState.value as b0.l_2
            ScreenComponents.CardContent(state, modifier, composer, 8)
        }
        return Unit
    }
}
