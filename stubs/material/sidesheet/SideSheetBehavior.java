// Stand-in for Material's SideSheetBehavior internals that sidesheet/ reads (private there), kept by the real behavior through its public API.
package material.sidesheet;

import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetCallback;

import java.lang.ref.WeakReference;

// p viewRef, h state, k hideFriction, l childWidth, m parentWidth, n parentInnerEdge, o innerMargin,
// r setStateInternal, t startSettling.
public class SideSheetBehavior<V extends View>
        extends com.google.android.material.sidesheet.SideSheetBehavior<V> {
    public WeakReference<V> p;
    public int h = getState();
    public float k = getHideFriction();
    public int l;
    public int m;
    public int n;
    public int o;
    // i viewDragHelper, read through its settling step.
    public final DragHelper i = new DragHelper();

    /** The real behavior's private ViewDragHelper; continueSettling defers callbacks as the behavior does. */
    public final class DragHelper {
        public boolean continueSettling() {
            try {
                java.lang.reflect.Field field =
                        com.google.android.material.sidesheet.SideSheetBehavior.class.getDeclaredField("viewDragHelper");
                field.setAccessible(true);
                androidx.customview.widget.ViewDragHelper helper =
                        (androidx.customview.widget.ViewDragHelper) field.get(SideSheetBehavior.this);
                return helper != null && helper.continueSettling(true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public SideSheetBehavior() {
        addCallback(new SideSheetCallback() {
            @Override
            public void onStateChanged(View sheet, int newState) {
                h = newState;
            }

            @Override
            public void onSlide(View sheet, float slideOffset) {
            }
        });
    }

    @Override
    public void setHideFriction(float hideFriction) {
        super.setHideFriction(hideFriction);
        k = hideFriction;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        p = new WeakReference<>(child);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        boolean left = Gravity.getAbsoluteGravity(params.gravity, layoutDirection) == Gravity.LEFT;
        l = child.getWidth();
        m = parent.getWidth();
        n = left ? parent.getLeft() : parent.getRight();
        o = left ? params.leftMargin : params.rightMargin;
        return handled;
    }

    // setStateInternal is package-private; setState reaches it (at once when there is no sheet view).
    public void r(int state) {
        setState(state);
        h = getState();
    }

    // startSettling is private; setState runs it on the sheet view (after a pending layout).
    public void t(View child, int state, boolean isReleasingView) {
        // child and isReleasingView are ignored; setState settles the behavior's own sheet view.
        setState(state);
    }
}
