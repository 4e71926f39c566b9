// Stand-in for Compose's Canvas.nativeCanvas (androidx.compose.ui.graphics); a recording canvas comes back as the android.view.DisplayListCanvas stand-in.
package drawing

import android.graphics.RecordingCanvas
import android.view.DisplayListCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.Canvas

object CanvasConverter {
    fun nativeCanvas(canvas: Canvas): Any = canvas.nativeCanvas.let { if (it is RecordingCanvas) DisplayListCanvas(it) else it }
}
