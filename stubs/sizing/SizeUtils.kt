// Stand-in for Compose's IntSize.toSize() (androidx.compose.ui.unit) on packed values: an IntSize's Long to a geometry Size's Long.
package sizing

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

object SizeUtils {
    fun toSize(packed: Long): Long {
        val size = IntSize((packed shr 32).toInt(), packed.toInt()).toSize()
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
