// Stand-in for Compose ui-graphics' internal GraphicsLayerImpl (androidx.compose.ui.graphics.layer), the members RenderNodeLayer implements.
package app.graphics

import android.graphics.Matrix
import android.graphics.Outline
import drawscope.CanvasHolder
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface GraphicsLayer {
    fun getAlpha(): Float
    fun setAlpha(value: Float)
    fun getScaleX(): Float
    fun setScaleX(value: Float)
    fun getScaleY(): Float
    fun setScaleY(value: Float)
    fun getTranslationX(): Float
    fun setTranslationX(value: Float)
    fun getTranslationY(): Float
    fun setTranslationY(value: Float)
    fun getElevation(): Float
    fun setElevation(value: Float)
    fun getRotationX(): Float
    fun setRotationX(rotationX: Float)
    fun getRotationY(): Float
    fun setRotationY(rotationY: Float)
    fun getRotation(): Float
    fun setRotation(rotation: Float)
    fun getCameraDistance(): Float
    fun setCameraDistance(distance: Float)
    fun getAmbientShadowColor(): Long
    fun setAmbientShadowColor(color: Long)
    fun getSpotShadowColor(): Long
    fun setSpotShadowColor(color: Long)
    fun getCompositingStrategy(): Int
    fun setCompositingStrategy(strategy: Int)
    fun getLayerType(): Int
    fun getMatrix(): Matrix
    fun setOutline(outline: Outline?, outlineSize: Long)
    fun setTransformOrigin(transformOrigin: Long)
    fun setPosition(left: Int, top: Int, size: Long)
    fun setClip(value: Boolean)
    /**
     * Takes no effect argument, so no render effect can be passed through here, unlike the
     * library's layer, whose renderEffect property holds one.
     */
    fun setRenderEffect()
    fun isValid(): Boolean
    fun discard()
    fun draw(canvas: Canvas)
    fun drawInto(density: Density, layoutDirection: LayoutDirection, layer: androidx.compose.ui.graphics.layer.GraphicsLayer, block: (CanvasHolder) -> Unit)
}
