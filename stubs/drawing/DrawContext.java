// Stand-in for Compose's androidx.compose.ui.graphics.CanvasHolder (its androidCanvas), handing on to the real one.
package drawing;

import androidx.compose.ui.graphics.CanvasHolder;

public final class DrawContext {
    private final CanvasHolder holder;

    public DrawContext(CanvasHolder holder) { this.holder = holder; }

    public DrawCanvas androidCanvas() { return new DrawCanvas(holder.getAndroidCanvas()); }
}
