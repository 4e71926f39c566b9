package app.panel

/** A panel of the screen that can be asked to refresh (DeferredTask kind 23). */
class PanelController(private val onRefresh: (Boolean) -> Unit) {
    /**
     * force is passed to the callback unchanged.
     */
    fun refresh(force: Boolean) = onRefresh(force)
}
