// Stand-ins for Compose foundation-layout's fillMaxWidth/fillMaxHeight/fillMaxSize, height, size and padding under R8's names (c_2, b_2), with dp as plain Float.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val b: Modifier = Modifier.fillMaxHeight()
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    // Modifier.height(dp)
    @JvmStatic fun a(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    // Modifier.size(dp)
    @JvmStatic fun c(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}

object b_2 {
    // Modifier.padding(all)
    @JvmStatic fun c(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    // Modifier.padding(start, top, end, bottom) with its $default mask: a set bit leaves that side at 0.
    @JvmStatic fun f(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
}
