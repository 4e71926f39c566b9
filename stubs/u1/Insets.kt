// Stand-ins for androidx.core's OnApplyWindowInsetsListener (q_2), WindowInsetsCompat (x0) and its Impl (v0_2) under R8's names, handing on to the real WindowInsetsCompat.
package u1

import android.view.View
import androidx.core.view.WindowInsetsCompat

interface q_2 {
    fun b(view: View, insets: x0): x0
}

class x0(val insets: WindowInsetsCompat) {
    /** getSystemWindowInsetTop. */
    @Suppress("DEPRECATION")
    fun d(): Int = insets.systemWindowInsetTop

    val a: v0_2 get() = v0_2(insets)

    override fun equals(other: Any?): Boolean = other is x0 && other.insets == insets

    override fun hashCode(): Int = insets.hashCode()
}

class v0_2(private val insets: WindowInsetsCompat) {
    /** isConsumed. */
    fun n(): Boolean = insets.isConsumed
}
