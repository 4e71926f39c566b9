// Stand-in for Compose's SemanticsProperties (SemanticsProps), as app/ui3/DeferredTask.kt (kind 16) reads it.
package app.semantics

import androidx.compose.ui.semantics.SemanticsProperties

object SemanticsProps {
    @JvmField
    val text = SemanticsProperties.Text
}
