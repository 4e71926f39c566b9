// Stand-in for Compose's androidx.compose.ui.graphics.drawscope.CanvasDrawScope, whose draw parameters it reads through its public drawContext.
package drawscope

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import holders.GeoLocationUtil

class CanvasHolder(val scope: CanvasDrawScope) {
    fun drawParams(): GeoLocationUtil = GeoLocationUtil(scope.drawContext)
}
