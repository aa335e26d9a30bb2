/*
 * Returns a Collection's size, or 10 as a default guess for other Iterables, whose size is unknown
 * without iterating.
 */
package collections;

import java.util.Collection;

public abstract class CollectionSizeKt extends ListBuildersKt {
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
