// Stand-in for the platform's hidden android.view.RenderNode (API 23-28, as Compose's ui-android-stubs declare it), handing on to the public android.graphics.RenderNode.
package android.view;

import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;

public class RenderNode {
    private final android.graphics.RenderNode node;
    private int layerType = View.LAYER_TYPE_NONE;
    private Paint layerPaint;

    private RenderNode(String name) { node = new android.graphics.RenderNode(name); }

    /**
     * The owningView argument is ignored here, while the hidden API keeps it with the node; only
     * the name reaches the public RenderNode.
     */
    public static RenderNode create(String name, View owningView) { return new RenderNode(name); }

    public android.graphics.RenderNode node() { return node; }

    public DisplayListCanvas start(int width, int height) { return new DisplayListCanvas(node.beginRecording(width, height)); }
    /**
     * The canvas argument is ignored, and endRecording closes whatever recording start last began
     * on this node.
     */
    public void end(DisplayListCanvas canvas) { node.endRecording(); }
    public void discardDisplayList() { node.discardDisplayList(); }
    public void destroyDisplayListData() { node.discardDisplayList(); }
    public boolean isValid() { return node.hasDisplayList(); }

    public boolean setOutline(Outline outline) { return node.setOutline(outline); }
    public void getMatrix(Matrix outMatrix) { node.getMatrix(outMatrix); }
    public boolean setLayerType(int layerType) { this.layerType = layerType; return applyLayer(); }
    public boolean setLayerPaint(Paint paint) { layerPaint = paint; return applyLayer(); }
    /**
     * The public node takes only an on/off flag and a paint, so LAYER_TYPE_SOFTWARE and
     * LAYER_TYPE_HARDWARE turn on the same compositing layer here, and either setter applies the
     * stored type and the last paint together.
     */
    private boolean applyLayer() { return node.setUseCompositingLayer(layerType != View.LAYER_TYPE_NONE, layerPaint); }
    public boolean setHasOverlappingRendering(boolean overlapping) { return node.setHasOverlappingRendering(overlapping); }
    public boolean hasOverlappingRendering() { return node.hasOverlappingRendering(); }
    public boolean setClipToBounds(boolean clip) { return node.setClipToBounds(clip); }
    public boolean setClipToOutline(boolean clip) { return node.setClipToOutline(clip); }
    public boolean getClipToOutline() { return node.getClipToOutline(); }
    public boolean setLeftTopRightBottom(int left, int top, int right, int bottom) { return node.setPosition(left, top, right, bottom); }
    public boolean offsetLeftAndRight(int offset) { return node.offsetLeftAndRight(offset); }
    public boolean offsetTopAndBottom(int offset) { return node.offsetTopAndBottom(offset); }

    public boolean setAlpha(float alpha) { return node.setAlpha(alpha); }
    public float getAlpha() { return node.getAlpha(); }
    public boolean setScaleX(float v) { return node.setScaleX(v); }
    public float getScaleX() { return node.getScaleX(); }
    public boolean setScaleY(float v) { return node.setScaleY(v); }
    public float getScaleY() { return node.getScaleY(); }
    public boolean setTranslationX(float v) { return node.setTranslationX(v); }
    public float getTranslationX() { return node.getTranslationX(); }
    public boolean setTranslationY(float v) { return node.setTranslationY(v); }
    public float getTranslationY() { return node.getTranslationY(); }
    public boolean setElevation(float v) { return node.setElevation(v); }
    public float getElevation() { return node.getElevation(); }
    public boolean setRotation(float v) { return node.setRotationZ(v); }
    public float getRotation() { return node.getRotationZ(); }
    public boolean setRotationX(float v) { return node.setRotationX(v); }
    public float getRotationX() { return node.getRotationX(); }
    public boolean setRotationY(float v) { return node.setRotationY(v); }
    public float getRotationY() { return node.getRotationY(); }
    public boolean setPivotX(float v) { return node.setPivotX(v); }
    public float getPivotX() { return node.getPivotX(); }
    public boolean setPivotY(float v) { return node.setPivotY(v); }
    public float getPivotY() { return node.getPivotY(); }
    // The old node took the camera distance negated; the public one takes it positive.
    public boolean setCameraDistance(float distance) { return node.setCameraDistance(-distance); }
    public float getCameraDistance() { return -node.getCameraDistance(); }
    public boolean setAmbientShadowColor(int color) { return node.setAmbientShadowColor(color); }
    public int getAmbientShadowColor() { return node.getAmbientShadowColor(); }
    public boolean setSpotShadowColor(int color) { return node.setSpotShadowColor(color); }
    public int getSpotShadowColor() { return node.getSpotShadowColor(); }
}
