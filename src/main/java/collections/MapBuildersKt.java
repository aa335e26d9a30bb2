/*
 * Turns a list of Pair into a map. No pairs give the shared empty map, one pair gives a singleton
 * map, and more pairs fill a LinkedHashMap sized by mapCapacity, which iterates in list order.
 */
package collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public abstract class MapBuildersKt extends MapsBaseKt {
    public static int mapCapacity(int expectedSize) {
        if(expectedSize >= 0) {
            // Sizes 0 to 2 get +1 and fall through to the final return, so 2 becomes 3. Sizes from
            // 3 are divided by the 0.75 load factor plus 1, so 12 gives 17. From 2^30 up the
            // result is Integer.MAX_VALUE, and negative inputs come back unchanged.
            if(expectedSize < 3) {
                expectedSize++;
            } else if(expectedSize < 1073741824) {
                return (int)((float)expectedSize / 0.75f + 1.0f);
            } else {
                return Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }
    public static Map toMap(ArrayList pair) {
        Map result = EmptyMapSingleton.instance;
        switch(pair.size()) {
            case 0: {
                return result;
            }
            case 1: {
                Pair pair2 = (Pair) pair.get(0);
                Intrinsics.checkNotNullParameter(pair2, "pair");
                Map map = Collections.singletonMap(pair2.getFirst(), pair2.getSecond());
                Intrinsics.checkNotNullExpressionValue(map, "singletonMap(...)");
                return map;
            }
            default: {
                result = new LinkedHashMap(mapCapacity(pair.size()));
                for(Pair pair3 : (ArrayList<Pair>) pair) {
                    // For duplicate keys the last pair's value wins, while the entry keeps the
                    // position of its first insertion.
                    result.put(pair3.getFirst(), pair3.getSecond());
                }
                return result;
            }
        }
    }
}
