package collections;

import java.util.Arrays;
import java.util.List;

import Q1.a_2;

import app.reflect.Intrinsics;

public abstract class ListBuildersKt extends a_2 {
    /**
     * Arrays.asList wraps the varargs array at a fixed size. Empty input gives the shared empty
     * list.
     */
    public static List listOf(Object... elements) {
        List list;
        if (elements.length > 0) {
            list = Arrays.asList(elements);
            Intrinsics.checkExpr(list, "asList(...)");
        } else {
            list = EmptyListSingleton.instance;
        }
        return list;
    }
}
