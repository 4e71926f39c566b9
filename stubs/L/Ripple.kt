// Stand-ins for Compose material3's ripple node (s_2), LocalRippleConfiguration (t0_2.b), RippleConfiguration (s0_2) and LocalContentColor (q_2.a) under R8's names.
package L

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

abstract class s_2(@JvmField val C: i0.t_2) : Modifier.Node(), CompositionLocalConsumerModifierNode

object t0_2 {
    @JvmField
    val b = LocalRippleConfiguration
}

class s0_2(val configuration: RippleConfiguration) {
    val a: Long get() = configuration.color.value.toLong()
}

object q_2 {
    @JvmField
    val a = LocalContentColor
}
