// Stand-in for Compose UI graphics' RectangleShape and Color(argb) under R8's merged name (i0.I_2), colours as raw Color values (Color.value as Long).
package i0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object I_2 {
    val a: Shape get() = RectangleShape
    fun b(argb: Int): Long = Color(argb).value.toLong()
}
