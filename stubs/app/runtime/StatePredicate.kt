// Stand-in for R8's merged predicate lambdas over Compose's Recomposer.State; kind 2 is Recomposer.join()'s `it == State.ShutDown`.
package app.runtime

import androidx.compose.runtime.Recomposer

fun StatePredicate(kind: Int, arg: Any?): suspend (Recomposer.State) -> Boolean = when (kind) {
    2 -> { state -> state == Recomposer.State.ShutDown }
    else -> throw IllegalArgumentException("StatePredicate kind $kind")
}
