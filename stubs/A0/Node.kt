// Stand-in names for Compose UI's ComposeUiNode constructor and setters (ComposeUiNode.Companion) under R8's names (A0.j_2); j_2 hands on to node.NodeSetters.
package A0

import node.NodeSetters

object j_2 {
    val b: Function0<Any?> get() = NodeSetters.nodeFactory
    val c: Function2<Any?, Any?, Unit> get() = NodeSetters.setModifier
    val d: Function2<Any?, Any?, Unit> get() = NodeSetters.setLocalMap
    val e: Function2<Any?, Any?, Unit> get() = NodeSetters.setMeasurePolicy
    val f: Function2<Any?, Any?, Unit> get() = NodeSetters.setCompositeKeyHash
}
