// Stand-in names for Compose UI's ComposeUiNode constructor and setters (ComposeUiNode.Companion) and ModifierNodeElement under R8's names (A0.*); j_2 hands on to node.NodeSetters.
package A0

import node.NodeSetters

typealias o_2 = Function0<Any?>
typealias i = Function2<Any?, Any?, Unit>
typealias b0_2 = androidx.compose.ui.node.ModifierNodeElement<*>

object j_2 {
    val b: o_2 get() = NodeSetters.nodeFactory
    val c: i get() = NodeSetters.setModifier
    val d: i get() = NodeSetters.setLocalMap
    val e: i get() = NodeSetters.setMeasurePolicy
    val f: i get() = NodeSetters.setCompositeKeyHash
}
