package remote;

import android.os.Parcel;

/**
 * Writes object headers into a parcel: the header id with 0xFFFF in the high half, then the
 * length of what follows.
 */
public abstract class SafeParcelWriter {
    /**
     * Writes the header id and a placeholder length; returns where the object's data starts.
     */
    public static int beginObjectHeader(Parcel p, int headerId) {
        p.writeInt(headerId | 0xFFFF0000);
        p.writeInt(0);
        return p.dataPosition();
    }

    /**
     * Writes the length of the data since start into the placeholder and moves back to the end.
     */
    public static void finishObjectHeader(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }
}
