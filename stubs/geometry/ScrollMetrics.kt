// Stands in for Compose's Offset.x / Offset.y (Offset.getX-impl, getY-impl), which the pager copy in app/pelmeto/WebViewUtils.kt reads as geometry.ScrollMetrics.
package geometry

import androidx.compose.ui.geometry.Offset

object ScrollMetrics {
    /** The real `Offset.x`. */
    fun horizontalOffset(offset: Offset): Float = offset.x

    /** The real `Offset.y`. */
    fun verticalOffset(offset: Offset): Float = offset.y
}
