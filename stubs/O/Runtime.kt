// Stand-in names for Compose runtime's invalidApplier and Updater.set under R8's names (O.d_2); d_2 hands on to runtime.ComposeRuntime.
package O

import androidx.compose.runtime.Composer
import runtime.ComposeRuntime

object d_2 {
    // ComposablesKt.invalidApplier(): always throws.
    fun I(): Nothing {
        ComposeRuntime.invalidApplier()
        throw IllegalStateException()
    }

    // Updater.set(value, block) on the node being emitted.
    fun <V> U(block: (Any?, Any?) -> Unit, composer: Composer, value: V) {
        ComposeRuntime.setNodeValue<Any?, V>(block, composer, value)
    }
}
