// Stand-in for Compose's CanvasDrawScope draw parameters (density, layout direction, canvas, size, graphics layer), handing on to the scope's public DrawContext.
package holders

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.layer.GraphicsLayer
import drawing.DrawCanvas
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class GeoLocationUtil(private val context: DrawContext) {
    fun density(): Density = context.density
    fun layoutDirection(): LayoutDirection = context.layoutDirection
    fun canvas(): Canvas = context.canvas
    fun size(): Long = context.size.let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xFFFFFFFFL) }
    fun graphicsLayer(): GraphicsLayer? = context.graphicsLayer

    fun setDensity(density: Density) { context.density = density }
    fun setLayoutDirection(layoutDirection: LayoutDirection) { context.layoutDirection = layoutDirection }
    fun setCanvas(canvas: Canvas) { context.canvas = canvas }
    fun setCanvas(canvas: DrawCanvas) { context.canvas = canvas.composeCanvas() }
    fun setSize(size: Long) { context.size = Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())) }
    fun setGraphicsLayer(layer: GraphicsLayer?) { context.graphicsLayer = layer }
}
