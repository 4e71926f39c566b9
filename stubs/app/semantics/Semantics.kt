// Stand-ins for Compose's SemanticsProperties (SemanticsProps) and SemanticsPropertyKey (SemanticsKey), as app/ui3/DeferredTask.kt (kind 16) reads them.
package app.semantics

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

typealias SemanticsKey = SemanticsPropertyKey<*>

object SemanticsProps {
    @JvmField
    val text = SemanticsProperties.Text
}
