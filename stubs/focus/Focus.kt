// Stand-ins for Compose UI's FocusTargetNode, requestFocus(), findChildCorrespondingToFocusEnter and the { it.requestFocus() } predicate (invented names focus.FocusTarget, FocusOps, FocusPredicate), as WidgetActions' copy of FocusRequesterModifierNode.requestFocus reads them; the real ones are internal.
package focus

import modifier.Node

abstract class FocusTarget : Node() {
    class State(val active: Boolean)

    abstract fun focusState(): State
    abstract fun requestFocus(): Boolean
}

object FocusPredicate {
    val instance: (FocusTarget) -> Boolean = { it.requestFocus() }
}

/**
 * findTarget ignores direction, which the library search uses.
 */
object FocusOps {
    fun tryFocus(target: FocusTarget): Boolean = target.requestFocus()

    /** The first focus target among [target]'s children that [predicate] accepts (direction 7 = Enter). */
    @Suppress("UNUSED_PARAMETER")
    fun findTarget(target: FocusTarget, direction: Int, predicate: (FocusTarget) -> Boolean): Boolean =
        target.children.filterIsInstance<FocusTarget>().any(predicate)
}
