// Stand-in for the constant GraphicsLayerV23 reads while initialising (Compose ui-graphics): the layer's initial colorFilter, none.
package drawing

import androidx.compose.ui.graphics.ColorFilter

object ComposeConstants {
    val DEFAULT: ColorFilter? = null
}
