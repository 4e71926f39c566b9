// Stand-in for Compose UI's IntSize (androidx.compose.ui.unit) read from its packed Long: width, height, equality.
package unit

import androidx.compose.ui.unit.IntSize

object Size {
    private fun of(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())

    fun width(packed: Long): Int = of(packed).width

    fun height(packed: Long): Int = of(packed).height

    fun equals(a: Long, b: Long): Boolean = of(a) == of(b)
}
