// Stand-in for Compose's AndroidContentCaptureManager, as app/ui3/DeferredTask.kt (kind 16) reads it, handing on to the view's ContentCaptureSessionCompat and semantics tree.
package app.capture

import androidx.collection.MutableIntObjectMap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.view.ViewCompat
import app.ui3.ComposeHostView
import app.ui3.NodeEntry
import app.ui3.NodeMap
import app.ui3.NodeState
import app.ui3.SemanticsSnapshot

class ContentCaptureTracker(val view: ComposeHostView) {
    /** previousSemanticsRoot. */
    var previousRoot: SemanticsSnapshot? = null

    /** previousSemanticsNodes. */
    val previousNodes = MutableIntObjectMap<Any?>()

    /** checkingForSemanticsChanges. */
    var checkingPending: Boolean = false

    private val session get() = ViewCompat.getContentCaptureSession(view.view)

    fun isEnabled(): Boolean = session != null

    /** currentSemanticsNodes: every node of the tree by id. */
    fun currentNodes(): NodeMap {
        val map = MutableIntObjectMap<NodeEntry>()
        fun collect(node: SemanticsNode) {
            map[node.id] = NodeEntry(NodeState(node))
            node.children.forEach { collect(it) }
        }
        collect(view.getSemanticsOwner().unmergedRootSemanticsNode)
        return map.let { NodeMap(it) }
    }

    /** sendContentCaptureAppearEvents / disappear events: the real manager reports added and removed nodes. */
    fun checkForChanges(root: SemanticsNode, previous: SemanticsSnapshot?) {
    }

    fun checkForStructureChanges(root: SemanticsNode, previous: SemanticsSnapshot?) {
    }

    /** sendContentCaptureTextUpdateEvent. */
    fun notifyTextChanged(text: String, id: Int) {
        val session = session ?: return
        val autofillId = session.newAutofillId(id.toLong()) ?: return
        session.notifyViewTextChanged(autofillId, text)
    }
}
