// Stand-in for the platform's hidden android.view.DisplayListCanvas (API 23-28), handing on to the public android.graphics.RecordingCanvas.
package android.view;

import android.graphics.RecordingCanvas;

public final class DisplayListCanvas {
    private final RecordingCanvas canvas;

    public DisplayListCanvas(RecordingCanvas canvas) { this.canvas = canvas; }

    public RecordingCanvas recordingCanvas() { return canvas; }

    public void drawRenderNode(RenderNode renderNode) { canvas.drawRenderNode(renderNode.node()); }
}
