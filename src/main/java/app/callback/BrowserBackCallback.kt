package app.callback

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import app.webview.BrowserView

/**
 * Back handling for the chat overlay: back closes the overlay and unregisters this callback (as the
 * bridge's BACK message does). Registered while the overlay is not shown, it steps aside and hands
 * the back press on to the activity's other handlers.
 */
class BrowserBackCallback(val owner: BrowserView) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The overlay view is held in externalUrlRegex.
        val overlay = owner.externalUrlRegex as View
        val parent = overlay.parent as? ViewGroup
        // Removed first, so the dispatcher call below skips this callback instead of calling it
        // again.
        remove()
        // A null parent means the overlay is not shown.
        if (parent != null) {
            parent.removeView(overlay)
        } else {
            (owner.dataObject as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
