/*
 * Checks Kotlin-style collection helpers. Empty results come back as shared singletons, toMap
 * keeps the last value of a repeated key, mapCapacity grows an expected size for hashing, and
 * sizeOrDefault falls back to 10 when given no collection. toArrayList copies, and the range
 * copies take destination offset, start and end.
 */
package collections;

import static collections.ArrayCopyKt.*;
import static collections.CollectionConversionsKt.*;
import static collections.MapBuildersKt.*;
import static org.junit.Assert.*;

import kotlin.Pair;
import java.util.*;
import org.junit.Test;

public class CollectionsTest {
    @Test
    public void jobs() {
        assertSame(EmptyListSingleton.instance, listOf());
        assertEquals(List.of(1, 2), listOf(1, 2));
        ArrayList pairs = new ArrayList();
        assertSame(EmptyMapSingleton.instance, toMap(pairs));
        pairs.add(new Pair<>("a", 1));
        assertEquals(Map.of("a", 1), toMap(pairs));
        pairs.add(new Pair<>("b", 2));
        pairs.add(new Pair<>("a", 3));
        // The repeated "a" keeps its first position but takes the later value 3.
        assertEquals("{a=3, b=2}", toMap(pairs).toString());
        // For example, 2 becomes 3 and 12 becomes 17, so twelve entries stay under a 0.75 load
        // factor. Negative sizes pass through, and 1 << 30 caps at Integer.MAX_VALUE.
        assertEquals(List.of(-2, 3, 17, Integer.MAX_VALUE),
                List.of(mapCapacity(-2), mapCapacity(2), mapCapacity(12), mapCapacity(1 << 30)));
        assertEquals(3, sizeOrDefault(pairs));
        assertEquals(10, sizeOrDefault(pairs::iterator));
        toArrayList(pairs).clear();
        assertEquals(3, pairs.size());
        byte[] bytes = new byte[4];
        // Copies source[2..5) = 2, 3, 4 into bytes starting at index 1.
        copyByteRange(1, 2, 5, new byte[] {0, 1, 2, 3, 4}, bytes);
        assertArrayEquals(new byte[] {0, 2, 3, 4}, bytes);
        Object[] objects = new Object[2];
        copyObjectRange(0, 1, 3, new Object[] {"a", "b", "c"}, objects);
        assertArrayEquals(new Object[] {"b", "c"}, objects);
        // A null receiver fails with a NullPointerException that names the function and its
        // parameter <this>.
        assertTrue(assertThrows(NullPointerException.class, () -> toArrayList(null)).getMessage()
                .endsWith("CollectionConversionsKt.toArrayList, parameter <this>"));
    }
}
