// Stand-in name for Compose's View.compositionContext extension (androidx.compose.ui.platform).
package app.ui3

import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.compositionContext

object ViewComposition {
    fun contextOf(view: View): CompositionContext? = view.compositionContext
}
