/*
 * Draws an action button's label as centred text inside a Compose column, implemented as an
 * explicit composable lambda that takes the Composer and change flags. `width` and `height` become
 * the horizontal and vertical dp padding. The text colour is parsed from the button's colour
 * string and is applied both directly and through the text style.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.browser.ActionButton
import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

class ButtonCard(val width: Float, val height: Float, val button: ActionButton) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        marker: Int
    ): Unit {
        // The body is skipped only when the flag bits under mask 0x51 equal 16 and the composer
        // reports it may skip. Otherwise the text is emitted again.
        if (marker and 0x51 != 16 || !composer.skipping) {
            // A null button text falls back to "Btn Text". parseColor throws
            // IllegalArgumentException if textColor is not a recognised colour string.
            SheetText(
                text = button.text ?: "Btn Text",
                modifier = Modifier.fillMaxWidth().padding(horizontal = width.dp, vertical = height.dp),
                color = Color(AndroidColor.parseColor(button.textColor)),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = TextStyle(
                    color = Color(AndroidColor.parseColor(button.textColor))
                ),
                composer = composer,
                changed = 0,
                changed1 = 3072
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
