// Stand-in for Compose's BlendMode equality, Color.toArgb and DefaultShadowColor (androidx.compose.ui.graphics), on packed values.
package drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.toArgb

object LayerUtils {
    fun equalsMode(a: Int, b: Int): Boolean = a == b // BlendMode.equals over its Int value

    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    fun defaultShadowColor(): Long = DefaultShadowColor.value.toLong()
}
