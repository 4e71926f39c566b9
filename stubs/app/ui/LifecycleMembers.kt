// Stand-in names for members of real library types that app/ui reads under other names: LiveData.observe (liveData.e(owner, observer)),
// FloatState.floatValue (offset.floatValue()) and the State/MutableState value read and written as getValue()/setValue(v).
package app.ui

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer) // LiveData.observe
fun FloatState.floatValue(): Float = floatValue // FloatState.getFloatValue()
fun <T> State<T>.getValue(): T = value // State.getValue()
fun <T> MutableState<T>.setValue(value: T) { this.value = value } // MutableState.setValue(value)
