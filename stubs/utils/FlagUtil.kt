// Stand-in for Compose's CompositingStrategy equality (androidx.compose.ui.graphics.layer), on its Int value.
package utils

object FlagUtil {
    fun isSame(a: Int, b: Int): Boolean = a == b
}
