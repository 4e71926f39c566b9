/*
 * Suspends until the recomposer's state satisfies the predicate. On return, cancellation or
 * failure alike, it clears the view's composition-context tag, but only when that tag still points
 * at this recomposer.
 */
package app.ui3

import android.view.View
import app.runtime.StatePredicate
import androidx.compose.ui.R
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.Recomposer

class TagClearingCoroutine(val scheduler: Recomposer, val view: View) {
    suspend fun run() {
        try {
            scheduler.state.first(StatePredicate(2, null))
        } finally {
            if (ViewComposition.contextOf(view) === scheduler) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
