// Stand-ins for Compose UI's SubcomposeLayoutState.state (LayoutNodeSubcompositionsState) and its NodeState (invented names measure.StateOwner, measure.SlotState), as WidgetActions' copy reads them; the real ones are internal.
package measure

import node.LayoutNodeBase

interface StateOwner {
    interface Subcompositions {
        val root: LayoutNodeBase
        val childCount: Int
        val slots: Map<Any?, Any?>
    }

    fun state(): Subcompositions
}

open class SlotState {
    var dirty: Boolean = false
}
