// Stand-ins for Compose's AndroidComposeViewAccessibilityDelegateCompat (ComposeAccessibilityDelegate), SemanticsNodeWithAdjustedBounds (NodeEntry), SemanticsNodeCopy (SemanticsSnapshot) and the uncovered-nodes IntObjectMap (NodeMap), as app/ui3/DeferredTask.kt (kinds 1 and 16) reads them, handing on to the real semantics tree.
package app.ui3

import androidx.collection.MutableIntObjectMap
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner

/** The node's config: SemanticsConfiguration, with its props as a map. */
class NodeConfig(val configuration: SemanticsConfiguration) : Iterable<Map.Entry<*, *>> {
    override fun iterator(): Iterator<Map.Entry<*, *>> = configuration.iterator()

    val props: Map<Any?, Any?>
        get() = configuration.associate { it.key to it.value }
}

/** The semantics node as the copy reads it: id and config. */
class NodeState(val semanticsNode: SemanticsNode) {
    val id: Int get() = semanticsNode.id
    val config: NodeConfig get() = NodeConfig(semanticsNode.config)
}

class NodeEntry(val node: NodeState)

class SemanticsSnapshot(node: Any?, nodes: NodeMap) {
    val config: SemanticsConfiguration =
        (node as? NodeState)?.semanticsNode?.config ?: (node as? SemanticsNode)?.config ?: SemanticsConfiguration()
}

/** IntObjectMap's open-addressing arrays (public fields of the real map, internal to Kotlin). */
class NodeMap(private val map: MutableIntObjectMap<NodeEntry>) {
    private fun field(name: String) = map.javaClass.superclass.getField(name).get(map)

    val keys: IntArray get() = field("keys") as IntArray
    val values: Array<Any?> get() = @Suppress("UNCHECKED_CAST") (field("values") as Array<Any?>)
    val metadata: LongArray get() = field("metadata") as LongArray

    fun get(key: Int): NodeEntry? = map[key]
}

/** SemanticsOwner's unmerged root node. */
fun SemanticsOwner.rootNode(): SemanticsNode = unmergedRootSemanticsNode

class ComposeAccessibilityDelegate(val view: ComposeHostView) {
    /** checkingForSemanticsChanges. */
    var semanticsCheckPending: Boolean = false

    /** checkForSemanticsChanges: the real delegate sends accessibility events through the view. */
    fun checkForSemanticsChanges() {
        view.view.invalidate()
    }
}
