package state

import androidx.compose.runtime.MutableState

/** Sets a Boolean state: app/util2/StateSetter.kt's setBooleanState, under the name the chooser sheet's files use. */
object StateSetter {
    /**
     * Readers of the state recompose when the value changes.
     */
    fun setValue(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
