// Stand-in name for Compose UI's Modifier.Companion under R8's name (b0.i), as Java's ComposeButtons reads it.
package b0

import androidx.compose.ui.Modifier

object i {
    @JvmField val k: Modifier = Modifier
}
