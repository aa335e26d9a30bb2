/*
 * Copies any collection into a new ArrayList in its iteration order; a null argument fails the
 * parameter check.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionConversionsKt extends CollectionsBaseKt {
    public static ArrayList toArrayList(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return new ArrayList<>(collection);
    }
}
