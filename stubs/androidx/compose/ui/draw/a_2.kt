// Stand-in for the R8-renamed Modifier.drawBehind (androidx.compose.ui.draw.DrawModifierKt) that the copied
// Canvas calls as a_2.a.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object a_2 {
    fun a(modifier: Modifier, onDraw: (Any?) -> Any?): Modifier = modifier.drawBehind { onDraw(this) }
}
