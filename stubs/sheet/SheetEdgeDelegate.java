// Stand-in for Material's SheetDelegate (package-private there), under the names SideSheetDragCallback gives its methods.
package sheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SheetEdgeDelegate {
    public abstract int getMaxOffset();

    public abstract int getMinOffset();

    public abstract int getSizeOffset();

    public abstract int getHiddenOffset();

    public abstract int getChildEdge(View child);

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract int getDirection();

    public abstract boolean isSwipeDirection(float velocityX);

    public abstract boolean isOverThreshold(View child);

    public abstract boolean isSwipeFling(float velocityX, float velocityY);

    public abstract int getMarginStart(ViewGroup.MarginLayoutParams margin);

    public abstract float getSlideOffset(int left);

    public abstract boolean shouldSettle(View child, float velocity);

    public abstract void applyMargin(ViewGroup.MarginLayoutParams margin, int value, int previousStart);
}
