/*
 * Builds a list from varargs. With elements it returns a fixed-size list backed by the given
 * array; with none it returns the shared EmptyListSingleton.
 */
package collections;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListBuildersKt extends ListsBaseKt {
    public static List listOf(Object... elements) {
        List list;
        if (elements.length > 0) {
            // Arrays.asList wraps the array, so later writes to elements show through the list.
            list = Arrays.asList(elements);
            Intrinsics.checkNotNullExpressionValue(list, "asList(...)");
        } else {
            list = EmptyListSingleton.instance;
        }
        return list;
    }
}
