// Stand-in name for Compose's androidx.compose.runtime.Recomposer, with `state` for its currentState flow.
package app.runtime

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.StateFlow

typealias CompositionScheduler = Recomposer

val Recomposer.state: StateFlow<Recomposer.State> get() = currentState
