package state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of SavedStateBase.CREATOR (kind 4): a parcel holding a null super state gives back
 * SavedStateBase.emptyState.
 */
public final class SavedStateCreator implements Parcelable.Creator<SavedStateBase> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final SavedStateBase createFromParcel(Parcel source) {
        if (source.readParcelable(null) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SavedStateBase.emptyState;
    }

    @Override
    public final SavedStateBase[] newArray(int size) {
        return new SavedStateBase[size];
    }
}
