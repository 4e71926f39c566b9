// Stand-in for androidx.customview's AbsSavedState, the base of SideSheetBehavior.SavedState.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public abstract class ParcelSavedState extends AbsSavedState {
    protected ParcelSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    protected ParcelSavedState(Parcelable superState) {
        super(superState);
    }
}
