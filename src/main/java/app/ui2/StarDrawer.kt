/*
 * Draws a twelve-point outline of alternating long and short spikes, centred in the draw area and
 * filled or stroked with the given colour and style.
 */
package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import kotlin.math.cos
import kotlin.math.sin

class StarDrawer(val color: Color, val brush: DrawStyle) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        val path = Path()
        val w = drawScope.size.width
        val h = drawScope.size.height
        val cx = (w / 2)
        val cy = (h / 2)
        path.moveTo(cx, 0f)
        // Both radii come from the width alone, so on a non-square area the shape can extend past
        // the top and bottom edges.
        var r1 = (w / 4)
        var r2 = (w / 2)
        var angleStepIndex = 0
        while (angleStepIndex < 12) {
            // Each step turns 30 degrees, starting from the positive x-axis. Because the y-axis
            // points down, the points run clockwise on screen.
            val angleStep = ((Math.PI * angleStepIndex) / 6).toDouble()
            // Even steps use the outer radius w/2 and odd steps the inner radius w/4. For example,
            // with w = h = 100, step 0 lands at (100, 50) and step 1 lands at about (71.7, 62.5).
            val longRadius: Number = if (angleStepIndex % 2 == 0) r2 else r1
            val x = cx + (cos(angleStep) * longRadius.toDouble()).toFloat()
            val y = cy + (sin(angleStep) * longRadius.toDouble()).toFloat()
            if (angleStepIndex == 0) {
                // This moveTo replaces the earlier start at (cx, 0), so that point never becomes
                // part of the outline.
                path.moveTo(x, y)
            } else {
                path.lineTo(x, y)
            }
            angleStepIndex++
        }
        path.close()
        drawScope.drawPath(path, color = color, alpha = 1.0f, style = brush)
    }
}
