// Stand-in for a merged Parcelable.ClassLoaderCreator of saved states; kind 6 is SideSheetBehavior.SavedState.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import sidesheet.SideSheetSavedState;

public final class SavedStateCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel source, ClassLoader loader) {
        // Any kind other than 6 throws in this stub; the merged creator it stands in for builds
        // that kind's saved state.
        if (kind != 6) {
            throw new IllegalStateException("No saved state of kind " + kind);
        }
        return (T) new SideSheetSavedState(source, loader);
    }

    @Override
    public T createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        if (kind != 6) {
            throw new IllegalStateException("No saved state of kind " + kind);
        }
        return (T[]) new SideSheetSavedState[size];
    }
}
