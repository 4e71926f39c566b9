// Stand-in for Compose UI's Modifier.Node (invented name modifier.Node), with the members WidgetActions' copied focus and modifier-local code reads (node, isAttached, child, aggregateChildKindSet as childKinds, kindSet as kinds); the real ones are internal.
package modifier

abstract class Node {
    open val node: Node get() = this
    open val attached: Boolean = false
    open val child: Node? = null
    open val childKinds: Int = 0
    open val kinds: Int = 0
    /** The layout children whose nodes a visit goes on to (addLayoutNodeChildren). */
    open val children: List<Node> get() = emptyList()
}
