// Stand-in for Compose UI's ModifierLocalManager (invented name locals.DirtyTracker), as WidgetActions' copy of triggerUpdates uses it; the manager's members are internal.
package locals

import collection.ItemVector
import modifier.Node
import node.CompatNode
import androidx.compose.ui.modifier.ModifierLocal

abstract class DirtyTracker {
    var invalidated: Boolean = false
    abstract val layoutNodes: ItemVector
    abstract val layoutRecords: ItemVector
    abstract val nodes: ItemVector
    abstract val records: ItemVector

    companion object {
        /** invalidateConsumersOfNodeForKey: collects the compat nodes below [node] to refresh. */
        @Suppress("UNUSED_PARAMETER")
        fun collect(node: Node, key: ModifierLocal<*>, out: HashSet<CompatNode>) {
            // Key ignored; the library adds only its readers.
            var child = node.child
            while (child != null) {
                if (child is CompatNode) out.add(child)
                child = child.child
            }
        }
    }
}
