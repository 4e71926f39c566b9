// Stand-in names for Compose runtime's Composer, State, MutableState<Boolean>, CompositionLocalMap, Applier, invalidApplier, Updater.set and updateChangedFlags under R8's names (O.*); d_2 hands on to runtime.ComposeRuntime.
package O

import androidx.compose.runtime.Composer
import runtime.ComposeRuntime

typealias q_2 = androidx.compose.runtime.Composer
typealias T0_2 = androidx.compose.runtime.State<Any?>
typealias Y_2 = androidx.compose.runtime.MutableState<Boolean>
typealias j0_2 = androidx.compose.runtime.CompositionLocalMap
typealias e_2 = androidx.compose.runtime.Applier<*>

object d_2 {
    // ComposablesKt.invalidApplier(): always throws.
    fun I(): Nothing {
        ComposeRuntime.invalidApplier()
        throw IllegalStateException()
    }

    // Updater.set(value, block) on the node being emitted.
    // RecomposeScopeImplKt.updateChangedFlags(flags), for the restart lambdas (Java).
    @JvmStatic
    fun X(flags: Int): Int = ComposeRuntime.updateChangedFlags(flags)

    fun <V> U(block: (Any?, Any?) -> Unit, composer: Composer, value: V) {
        ComposeRuntime.setNodeValue<Any?, V>(block, composer, value)
    }
}
