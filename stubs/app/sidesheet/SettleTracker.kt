// Stand-in for Material's SideSheetBehavior.StateSettlingTracker, as app/ui3/DeferredTask.kt (kind 7) reads it.
package app.sidesheet

class SettleTracker(val behavior: material.sidesheet.SideSheetBehavior<*>) {
    /** isContinueSettlingRunnablePosted. */
    var posted: Boolean = false

    /** targetState. */
    var targetState: Int = 0

    /** continueSettlingToState: the real behavior settles through setState. */
    fun settleTo(state: Int) {
        targetState = state
        // Settles at once; Material posts a settling runnable instead.
        behavior.r(state)
    }
}
