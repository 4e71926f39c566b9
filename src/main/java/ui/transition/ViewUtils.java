/*
 * Sends view bound and transition-visibility changes to one implementation chosen at class load by
 * API level, and builds an alpha property object alongside.
 */
package ui.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtils {
    public static final ViewUtilsImpl impl;
    public static final IndexedProperty transitionAlpha;

    static {
        ViewUtilsImpl viewUtilsImpl;
        // API 29 and newer get ViewUtilsApi29; older devices use the base implementation.
        if (Build.VERSION.SDK_INT >= 29) {
            viewUtilsImpl = new ViewUtilsApi29();
        } else {
            viewUtilsImpl = new ViewUtilsImpl();
        }
        impl = viewUtilsImpl;
        transitionAlpha = new IndexedProperty(Float.class, "translationAlpha", 5);
        new IndexedProperty(Rect.class, "clipBounds", 6);
    }

    /**
     * Sets all four edges in one call through the chosen implementation.
     */
    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);
    }
}
