// Stand-ins for Compose foundation-layout's fillMaxSize, size and padding under R8's names (c_2, b_2), with dp as plain Float, as Java's ComposeButtons calls them.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    // Modifier.size(dp)
    @JvmStatic fun c(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

object b_2 {
    // Modifier.padding(all)
    @JvmStatic fun c(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
