package app.browser.shared

import androidx.compose.runtime.DisposableEffectScope
import kotlinx.serialization.json.JsonBuilder

/**
 * Lambdas on one receiver; kind 3 sets up the Json that decodes the config, kind 5 is a
 * DisposableEffect with nothing to undo.
 */
class CommonLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = when (kind) {
        3 -> with(receiver as JsonBuilder) {
            // A config may carry keys that the models do not read.
            ignoreUnknownKeys = true
        }
        else -> (receiver as DisposableEffectScope).onDispose { }
    }
}
