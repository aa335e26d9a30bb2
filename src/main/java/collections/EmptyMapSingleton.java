package collections;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The shared empty map; immutable, and deserializes to the same instance.
 */
public final class EmptyMapSingleton extends AbstractMap<Object, Object> implements Serializable {
    public static final EmptyMapSingleton instance = new EmptyMapSingleton();

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }

    private Object readResolve() {
        return instance;
    }
}
