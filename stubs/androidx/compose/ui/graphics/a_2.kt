// Stand-in for the R8-shortened Modifier.graphicsLayer(...)$default (androidx.compose.ui.graphics.
// GraphicsLayerModifierKt) that the copied clip helpers call as a_2.b: of the layer's parameters only the
// shape and clip are kept, and the mask says which of them take their defaults (bit 11 shape, bit 12 clip);
// every other parameter, the float kept in R8's slot included, takes its default.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    fun b(modifier: Modifier, unused: Float, shape: Shape?, clip: Boolean, mask: Int): Modifier = modifier.graphicsLayer(
        shape = if (mask and 0x800 != 0) RectangleShape else shape!!,
        clip = if (mask and 0x1000 != 0) false else clip
    )
}
