/*
 * Saves one int, copied from the behavior's h field, alongside the parent saved state, and
 * restores it from a Parcel.
 */
package sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import material.sidesheet.SideSheetBehavior;

import savedstate.ParcelSavedState;
import savedstate.SavedStateCreator;

public final class SideSheetSavedState extends ParcelSavedState {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR =
            new SavedStateCreator(6);
    public final int lastState;

    public SideSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        lastState = source.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parent state goes first and the int last, matching the Parcel constructor's read
        // order; changing only one side would misread the stream.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.lastState);
    }

    public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior sideSheetBehavior) {
        super(superState);
        this.lastState = sideSheetBehavior.h;
    }
}
