/*
 * Range-copy helpers for byte arrays and object arrays. Each copies source from index frombyte (or
 * fromindex) up to but not including tobyte (or toindex) into destination, starting at pos.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayCopyKt extends ArraysBaseKt {
    public static void copyByteRange(int pos, int frombyte, int tobyte, byte[] source, byte[] destination) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // The length is tobyte - frombyte. Example: pos 2, from 1, to 4 copies source[1..3] into
        // destination[2..4]. A negative length or an out-of-range index makes System.arraycopy
        // throw.
        System.arraycopy(source, frombyte, destination, pos, tobyte - frombyte);
    }
    public static final void copyObjectRange(int pos, int fromindex, int toindex, Object[] source, Object[] destination) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(source, fromindex, destination, pos, toindex - fromindex);
    }
}
