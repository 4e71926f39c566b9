/*
 * Adapts a platform RenderNode to the GraphicsLayer interface. Each setter stores its value in a
 * field and forwards it to the node, and the getters return those fields rather than reading the
 * node back. Clipping is derived from two inputs, the clip request and whether an outline is set,
 * and is pushed to the node only when it changes. drawInto records content by redirecting the
 * shared DrawContext canvas and the owner's draw parameters into the node's recording canvas, then
 * putting both back. A process-wide flag makes the first instance exercise every node property
 * once before normal setup.
 */
package app.graphics

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import android.view.View.LAYER_TYPE_HARDWARE
import android.view.View.LAYER_TYPE_NONE
import drawing.CanvasConverter
import drawing.ComposeConstants
import drawing.DrawCanvas
import drawing.DrawContext
import drawing.LayerUtils
import drawscope.CanvasHolder
import geometry.OffsetUtil
import holders.GeoLocationUtil
import shared.Offsets
import sizing.SizeUtils
import unit.Size
import utils.FlagUtil
import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class RenderNodeLayer(
    view: View,
    @JvmField val drawContext: DrawContext,
    @JvmField val owner: CanvasHolder,
) : GraphicsLayer {
    /**
     * Holds all rendering state; the fields below mirror what was last pushed into it.
     */
    @JvmField
    val renderNode: RenderNode = RenderNode.create("Compose", view)

    /**
     * Packed width and height, read through Size.width and Size.height; stays 0 until setPosition
     * is first called with a different size.
     */
    @JvmField
    var size: Long = 0L

    /**
     * Set by setOutline; it only widens the recording area in drawInto, never the node bounds.
     */
    @JvmField
    var outlineSize: Long = 0L

    /**
     * Allocated on the first getMatrix call and then reused, so each call overwrites and returns
     * the same object.
     */
    @JvmField
    var matrix: Matrix? = null

    /**
     * True when the last setOutline got a non-null outline; it decides whether a clip request
     * clips to the outline or to the bounds.
     */
    @JvmField
    var hasOutline: Boolean = false

    /**
     * Remembers that the transform origin was unspecified, so setPosition re-centers the pivot
     * when the size changes.
     */
    @JvmField
    var pivotCentered: Boolean = false

    @JvmField
    var clipRequested: Boolean = false

    /**
     * Last flag sent to the node, compared in updateClipping to skip repeated calls; it starts
     * false to match the setClipToBounds(false) in init.
     */
    @JvmField
    var clipToBounds: Boolean = false

    @JvmField
    var clipToOutline: Boolean = false

    /**
     * The strategy last requested; setCompositingStrategy may apply strategy 1 instead, so this
     * can differ from the node's layer setup.
     */
    @JvmField
    var compositingStrategy: Int

    @JvmField
    val defaultLayerType: Int

    @JvmField
    var alpha: Float

    @JvmField
    var scaleX: Float

    @JvmField
    var scaleY: Float

    @JvmField
    var translationX: Float = 0f

    @JvmField
    var translationY: Float = 0f

    @JvmField
    var elevation: Float = 0f

    @JvmField
    var rotationX: Float = 0f

    @JvmField
    var rotationY: Float = 0f

    @JvmField
    var rotation: Float = 0f

    /**
     * Starts at LayerUtils.defaultShadowColor() and is only updated on API 28 or later.
     */
    @JvmField
    var ambientShadowColor: Long

    @JvmField
    var spotShadowColor: Long

    @JvmField
    var cameraDistance: Float

    override fun getRotation(): Float {
        return rotation
    }

    /**
     * The requested value is stored first. The request itself is applied only when it is not 1 and
     * LayerUtils.equalsMode accepts the default layer type against 3; otherwise strategy 1 is
     * applied.
     */
    override fun setCompositingStrategy(strategy: Int) {
        compositingStrategy = strategy
        if (!FlagUtil.isSame(strategy, 1) && LayerUtils.equalsMode(defaultLayerType, 3)) {
            applyCompositingStrategy(compositingStrategy)
        } else {
            applyCompositingStrategy(1)
        }
    }

    override fun getCompositingStrategy(): Int {
        return compositingStrategy
    }

    override fun getAlpha(): Float {
        return alpha
    }

    /**
     * hasOutline must be updated before updateClipping, which reads it to choose outline or bounds
     * clipping.
     */
    override fun setOutline(outline: Outline?, outlineSize: Long) {
        this.outlineSize = outlineSize
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipping()
    }

    /**
     * The node writes its current transform into the cached matrix on every call, so a caller
     * holding an earlier result sees it change.
     */
    override fun getMatrix(): Matrix {
        var matrix = this.matrix
        if (matrix == null) {
            matrix = Matrix()
            this.matrix = matrix
        }
        renderNode.getMatrix(matrix)
        return matrix
    }

    /**
     * The native canvas must be a DisplayListCanvas, that is a recording canvas; any other canvas
     * type fails the cast.
     */
    override fun draw(canvas: androidx.compose.ui.graphics.Canvas) {
        (CanvasConverter.nativeCanvas(canvas) as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun getLayerType(): Int {
        return defaultLayerType
    }

    override fun discard() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RenderNodeApi24.discardDisplayList(renderNode)
        } else {
            RenderNodeApi21.discardDisplayList(renderNode)
        }
    }

    override fun getScaleX(): Float {
        return scaleX
    }

    override fun getScaleY(): Float {
        return scaleY
    }

    override fun getTranslationX(): Float {
        return translationX
    }

    override fun getTranslationY(): Float {
        return translationY
    }

    override fun getElevation(): Float {
        return elevation
    }

    override fun getRotationY(): Float {
        return rotationY
    }

    override fun getCameraDistance(): Float {
        return cameraDistance
    }

    override fun getSpotShadowColor(): Long {
        return spotShadowColor
    }

    override fun getAmbientShadowColor(): Long {
        return ambientShadowColor
    }

    override fun getRotationX(): Float {
        return rotationX
    }

    override fun setAlpha(value: Float) {
        alpha = value
        renderNode.setAlpha(value)
    }

    override fun setScaleX(value: Float) {
        scaleX = value
        renderNode.setScaleX(value)
    }

    override fun setScaleY(value: Float) {
        scaleY = value
        renderNode.setScaleY(value)
    }

    override fun setTranslationX(value: Float) {
        translationX = value
        renderNode.setTranslationX(value)
    }

    override fun setTranslationY(value: Float) {
        translationY = value
        renderNode.setTranslationY(value)
    }

    override fun setElevation(value: Float) {
        elevation = value
        renderNode.setElevation(value)
    }

    /**
     * An unspecified origin centers the pivot on the current size, so 200 by 100 gives a pivot of
     * (100, 50). If the size is still 0, the pivot sits at (0, 0) until setPosition re-centers it.
     */
    override fun setTransformOrigin(transformOrigin: Long) {
        if (Offsets.isUnspecified(transformOrigin)) {
            pivotCentered = true
            renderNode.setPivotX(Size.width(size) / 2f)
            renderNode.setPivotY(Size.height(size) / 2f)
        } else {
            pivotCentered = false
            renderNode.setPivotX(OffsetUtil.x(transformOrigin))
            renderNode.setPivotY(OffsetUtil.y(transformOrigin))
        }
    }

    override fun setRotationY(rotationY: Float) {
        this.rotationY = rotationY
        renderNode.setRotationY(rotationY)
    }

    override fun setRotationX(rotationX: Float) {
        this.rotationX = rotationX
        renderNode.setRotationX(rotationX)
    }

    override fun setRotation(rotation: Float) {
        this.rotation = rotation
        renderNode.setRotation(rotation)
    }

    /**
     * The node receives the negated distance, while the field and getCameraDistance keep the value
     * as passed.
     */
    override fun setCameraDistance(distance: Float) {
        cameraDistance = distance
        renderNode.setCameraDistance(-distance)
    }

    override fun setRenderEffect() {}

    /**
     * Below API 28 the call does nothing, not even updating the field, so the getter keeps the
     * default color.
     */
    override fun setAmbientShadowColor(color: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            ambientShadowColor = color
            ShadowColorApi28.setAmbientShadowColor(renderNode, LayerUtils.toArgb(color))
        }
    }

    override fun setSpotShadowColor(color: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            spotShadowColor = color
            ShadowColorApi28.setSpotShadowColor(renderNode, LayerUtils.toArgb(color))
        }
    }

    /**
     * Bounds are left, top, left plus width and top plus height; for example, left 10, top 20 and
     * a size of 100 by 50 give 10, 20, 110, 70.
     */
    override fun setPosition(left: Int, top: Int, size: Long) {
        renderNode.setLeftTopRightBottom(
            left,
            top,
            Size.width(size) + left,
            Size.height(size) + top,
        )
        if (!Size.equals(this.size, size)) {
            if (pivotCentered) {
                renderNode.setPivotX(Size.width(size) / 2.0f)
                renderNode.setPivotY(Size.height(size) / 2.0f)
            }
            this.size = size
        }
    }

    override fun isValid(): Boolean {
        return renderNode.isValid()
    }

    override fun setClip(value: Boolean) {
        clipRequested = value
        updateClipping()
    }

    /**
     * A clip request with an outline gives outline clipping, a request without one gives bounds
     * clipping, and no request turns both off. Each node flag is set only when it differs from the
     * stored one.
     */
    fun updateClipping() {
        val clip = clipRequested
        // Clip to the outline when one is set, otherwise to the bounds.
        val toBounds = clip && !hasOutline
        val toOutline = clip && hasOutline
        if (toBounds != clipToBounds) {
            clipToBounds = toBounds
            renderNode.setClipToBounds(toBounds)
        }
        if (toOutline != clipToOutline) {
            clipToOutline = toOutline
            renderNode.setClipToOutline(toOutline)
        }
    }

    /**
     * When FlagUtil.isSame matches the strategy with 1, a hardware layer is used. With 2, no layer
     * is used and there is no overlapping rendering. Otherwise no layer is used and overlapping
     * rendering is on. Every case clears the layer paint.
     */
    fun applyCompositingStrategy(strategy: Int) {
        val node: RenderNode = renderNode
        when {
            FlagUtil.isSame(strategy, 1) -> {
                node.setLayerType(LAYER_TYPE_HARDWARE)
                node.setLayerPaint(null)
            }
            FlagUtil.isSame(strategy, 2) -> {
                node.setLayerType(LAYER_TYPE_NONE)
                node.setLayerPaint(null)
                node.setHasOverlappingRendering(false)
                // Returning here skips the final call below, which would otherwise set overlapping
                // rendering back to true.
                return
            }
            else -> {
                node.setLayerType(LAYER_TYPE_NONE)
                node.setLayerPaint(null)
            }
        }

        node.setHasOverlappingRendering(true)
    }

    override fun drawInto(
        density: Density,
        layoutDirection: LayoutDirection,
        layer: androidx.compose.ui.graphics.layer.GraphicsLayer,
        block: (CanvasHolder) -> Unit,
    ) {
        // Records at the larger of the layer and outline sizes on each axis; for example, a size
        // of 100 by 50 with an outline of 120 by 40 records 120 by 50.
        val displayCanvas: DisplayListCanvas =
            renderNode.start(
                maxOf(Size.width(size), Size.width(outlineSize)),
                maxOf(Size.height(size), Size.height(outlineSize)),
            )
        try {
            val drawContext: DrawContext = this.drawContext
            // The shared DrawContext canvas is pointed at the recording canvas, and its earlier
            // internal canvas is kept so it can be put back afterwards.
            val previousInternalCanvas: Canvas = drawContext.androidCanvas().internalCanvas()
            drawContext.androidCanvas().setInternalCanvas(displayCanvas)
            val drawCanvas: DrawCanvas = drawContext.androidCanvas()

            val canvasHolder: CanvasHolder = this.owner
            val size: Long = SizeUtils.toSize(this.size)
            // Each draw parameter of the owner is saved before it is replaced, so drawing that
            // later goes through the same owner sees its own values again.
            val previousDensity: Density = canvasHolder.drawParams().density()
            val previousLayoutDirection: LayoutDirection = canvasHolder.drawParams().layoutDirection()
            val previousCanvas: androidx.compose.ui.graphics.Canvas = canvasHolder.drawParams().canvas()
            val previousSize: Long = canvasHolder.drawParams().size()
            val previousGraphicsLayer: androidx.compose.ui.graphics.layer.GraphicsLayer? = canvasHolder.drawParams().graphicsLayer()
            val scope: GeoLocationUtil = canvasHolder.drawParams()
            scope.setDensity(density)
            scope.setLayoutDirection(layoutDirection)
            scope.setCanvas(drawCanvas)
            scope.setSize(size)
            scope.setGraphicsLayer(layer)
            // This save pairs with the restore in the finally below, so transforms or clips left
            // by block do not carry over.
            drawCanvas.save()

            try {
                block(canvasHolder)
            } finally {
                drawCanvas.restore()
                val restoreScope: GeoLocationUtil = canvasHolder.drawParams()
                restoreScope.setDensity(previousDensity)
                restoreScope.setLayoutDirection(previousLayoutDirection)
                restoreScope.setCanvas(previousCanvas)
                restoreScope.setSize(previousSize)
                restoreScope.setGraphicsLayer(previousGraphicsLayer)
            }
            // Runs after the inner finally and hands the DrawContext its earlier canvas back once
            // drawing is done.
            drawContext.androidCanvas().setInternalCanvas(previousInternalCanvas)
        } finally {
            // The outer finally ends the recording started above, whatever happens in between, so
            // each start is matched by one end.
            renderNode.end(displayCanvas)
        }
    }

    init {
        // getAndSet lets exactly one instance per process run this block, even across threads. The
        // block sets each property to its own current value and discards the display list.
        if (firstInstance.getAndSet(false)) {
            // Touch every property once on the first created node
            renderNode.setScaleX(renderNode.scaleX)
            renderNode.setScaleY(renderNode.scaleY)
            renderNode.setTranslationX(renderNode.translationX)
            renderNode.setTranslationY(renderNode.translationY)
            renderNode.setElevation(renderNode.elevation)
            renderNode.setRotation(renderNode.rotation)
            renderNode.setRotationX(renderNode.rotationX)
            renderNode.setRotationY(renderNode.rotationY)
            renderNode.setCameraDistance(renderNode.cameraDistance)
            renderNode.setPivotX(renderNode.pivotX)
            renderNode.setPivotY(renderNode.pivotY)
            renderNode.setClipToOutline(renderNode.clipToOutline)
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.alpha)
            renderNode.isValid
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= 28) {
                ShadowColorApi28.setAmbientShadowColor(
                    renderNode,
                    ShadowColorApi28.getAmbientShadowColor(renderNode),
                )
                ShadowColorApi28.setSpotShadowColor(
                    renderNode,
                    ShadowColorApi28.getSpotShadowColor(renderNode),
                )
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RenderNodeApi24.discardDisplayList(renderNode)
            } else {
                RenderNodeApi21.discardDisplayList(renderNode)
            }
            renderNode.setLayerType(LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every instance then starts with bounds clipping off, strategy 0 passed to
        // applyCompositingStrategy, alpha and scale at 1, and a camera distance of 8.
        renderNode.setClipToBounds(false)
        applyCompositingStrategy(0)
        compositingStrategy = 0
        defaultLayerType = 3
        alpha = 1.0f
        scaleX = 1.0f
        scaleY = 1.0f
        ComposeConstants.DEFAULT
        ambientShadowColor = LayerUtils.defaultShadowColor()
        spotShadowColor = LayerUtils.defaultShadowColor()
        cameraDistance = 8.0f
    }

    /**
     * Shared by all instances; it is true only until the first constructor runs.
     */
    companion object {
        @JvmField
        val firstInstance = AtomicBoolean(true)
    }
}
