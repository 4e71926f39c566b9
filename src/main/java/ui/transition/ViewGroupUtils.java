/*
 * Static pass-throughs to ViewGroup's drawing-order lookup and layout suppression, both public
 * framework methods from API 29.
 */
package ui.transition;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static int getChildDrawingOrder(ViewGroup viewGroup, int drawingPosition) {
        return viewGroup.getChildDrawingOrder(drawingPosition);
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
