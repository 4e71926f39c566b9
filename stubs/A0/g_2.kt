// Stand-in for Compose UI's currentValueOf(CompositionLocal) under R8's name (A0.g_2.i), handing on to the real one.
package A0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object g_2 {
    @Suppress("UNCHECKED_CAST")
    fun i(node: Any?, local: Any?): Any? =
        (node as CompositionLocalConsumerModifierNode).currentValueOf(local as CompositionLocal<Any?>)
}
