// Stand-in for Compose foundation's Modifier.background(color, shape) under R8's name (androidx.compose.foundation.a_2), the colour as a raw Color value.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    fun a(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
