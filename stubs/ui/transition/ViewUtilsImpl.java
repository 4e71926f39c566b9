// Stand-in for androidx.transition's ViewUtilsApi19, the base that ViewUtils uses below API 29.
package ui.transition;

import android.view.View;

public class ViewUtilsImpl {
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    // The library writes the hidden View.mViewFlags; setVisibility is the public equivalent.
    public void setTransitionVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
