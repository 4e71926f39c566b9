// Stand-in for Compose's Offset.x and Offset.y (androidx.compose.ui.geometry) on a packed Offset.
package geometry

object OffsetUtil {
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun y(packed: Long): Float = Float.fromBits(packed.toInt())
}
