package app.browser.shared

import app.ui.FlagSetter
import kotlinx.serialization.json.JsonBuilder

/**
 * Lambdas on one receiver; kind 3 sets up the Json that decodes the config, kind 5 is the splash
 * route's DisposableEffect.
 */
class CommonLambda(private val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 3 returns Unit after setting the flag; every other kind, not just 5, returns a
     * FlagSetter.
     */
    override fun invoke(receiver: Any?): Any? = when (kind) {
        3 -> with(receiver as JsonBuilder) {
            // A config may carry keys that the models do not read.
            ignoreUnknownKeys = true
        }
        // Leaving composition marks the splash disposed (FlagSetter), so a pending splash finish does nothing.
        else -> FlagSetter()
    }
}
