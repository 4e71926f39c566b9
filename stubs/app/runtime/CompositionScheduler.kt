// Stand-in name for the currentState flow of Compose's androidx.compose.runtime.Recomposer, read as `state`.
package app.runtime

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.StateFlow

val Recomposer.state: StateFlow<Recomposer.State> get() = currentState
