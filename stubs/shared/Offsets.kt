// Stand-in for Compose's Offset.isUnspecified (androidx.compose.ui.geometry) on a packed Offset.
package shared

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified

object Offsets {
    fun isUnspecified(packed: Long): Boolean =
        Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())).isUnspecified
}
