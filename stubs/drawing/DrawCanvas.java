// Stand-in for Compose's androidx.compose.ui.graphics.AndroidCanvas (internalCanvas, save, restore), handing on to the real one.
package drawing;

import android.graphics.Canvas;
import android.view.DisplayListCanvas;
import androidx.compose.ui.graphics.AndroidCanvas;

public final class DrawCanvas {
    private final AndroidCanvas canvas;

    public DrawCanvas(AndroidCanvas canvas) { this.canvas = canvas; }

    public androidx.compose.ui.graphics.Canvas composeCanvas() { return canvas; }

    public Canvas internalCanvas() { return canvas.getInternalCanvas(); }
    public void setInternalCanvas(Canvas internal) { canvas.setInternalCanvas(internal); }
    public void setInternalCanvas(DisplayListCanvas internal) { canvas.setInternalCanvas(internal.recordingCanvas()); }
    public void save() { canvas.save(); }
    public void restore() { canvas.restore(); }
}
