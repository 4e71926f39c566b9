// Stand-in for androidx.core's Preconditions under R8's name (W4.H_2.Q = checkNotNull), handing on to the real one.
package W4

import androidx.core.util.Preconditions

object H_2 {
    fun Q(message: String, value: Any?) {
        Preconditions.checkNotNull(value, message)
    }
}
