// Stand-ins for Compose UI's DelegatingNode, BackwardsCompatNode, LayoutNode and the node helpers addLayoutNodeChildren, MutableVector.pop and currentValueOf (invented names node.DelegateNode, CompatNode, LayoutNodeBase, NodeUtils), as WidgetActions' copies use them; only currentValueOf is public and is handed on to.
package node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import collection.ItemVector
import modifier.Node

abstract class DelegateNode : Node() {
    open val delegate: Node? = null
}

abstract class CompatNode : Node() {
    /** updateModifierLocalConsumer(). */
    abstract fun refresh()
}

abstract class LayoutNodeBase {
    class Chain(val head: Node)
    class LayoutState(val measurePending: Boolean)

    abstract val chain: Chain
    abstract val layoutState: LayoutState
    abstract fun children(): List<LayoutNodeBase>
    abstract fun requestRemeasure(forceRequest: Boolean)

    companion object {
        /** requestRemeasure$default: the mask leaves the later arguments at their defaults. */
        @Suppress("UNUSED_PARAMETER")
        fun requestRemeasure(node: LayoutNodeBase, forceRequest: Boolean, mask: Int) = node.requestRemeasure(forceRequest)
    }
}

object NodeUtils {
    fun addChildren(vector: ItemVector, node: Node) {
        for (child in node.children) vector.add(child)
    }

    fun pop(vector: ItemVector?): Node? =
        if (vector == null || !vector.isNotEmpty()) null else vector.removeAt(vector.size - 1) as Node?

    fun currentValue(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? =
        node.currentValueOf(local)
}
