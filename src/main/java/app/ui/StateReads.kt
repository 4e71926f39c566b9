package app.ui

import androidx.compose.runtime.State

/** Reads of Compose states that the keyboard scroll makes. */
object StateReads {
    /** The state's value as an Int. */
    fun currentValue(state: State<*>): Int = (state.value as Number).toInt()
}
