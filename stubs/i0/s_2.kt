// Stand-in for Compose UI graphics' Color.Companion constants under R8's name (i0.s_2), as raw Color values (Color.value as Long).
package i0

import androidx.compose.ui.graphics.Color

object s_2 {
    val b: Long get() = Color.Black.value.toLong()
    val f: Long get() = Color.Transparent.value.toLong()
}
