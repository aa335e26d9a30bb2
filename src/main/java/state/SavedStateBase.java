/*
 * Base Parcelable for saved view state that wraps a parent state, with the shared emptyState
 * standing for "no parent" and the constructors converting between that marker and null.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase implements Parcelable {
    public static final EmptySavedState emptyState;
    public static final Creator<SavedStateBase> CREATOR;
    public final Parcelable superState;
    public final int describeContents() {
        return 0;
    }
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }
    static {
        emptyState = new EmptySavedState();
        CREATOR = new SavedStateCreator(4);
    }

    public SavedStateBase(Parcel state, ClassLoader loader) {
        Parcelable superState = state.readParcelable(loader);
        // A null parent read from the parcel becomes emptyState, never null.
        this.superState = superState == null ? SavedStateBase.emptyState : superState;
    }
    public SavedStateBase(Parcelable state) {
        if(state == null) {
            throw new IllegalArgumentException("superState must not be null");
        } else {
            // Null is rejected, while emptyState passed in is stored as null. writeToParcel then
            // writes null, and reading it back yields emptyState again.
            this.superState = state == SavedStateBase.emptyState ? null : state;
        }
    }
    public SavedStateBase() {
        this.superState = null;
    }
}
