/*
 * A shared list that is always empty: size reports 0 and every get throws, so AbstractList's
 * iteration, equality and hashing need no storage.
 */
package collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty list; immutable, and deserializes to the same instance.
 */
public final class EmptyListSingleton extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final EmptyListSingleton instance = new EmptyListSingleton();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    /**
     * Deserialization swaps any copy it reads for instance, so instance stays the only one.
     */
    private Object readResolve() {
        return instance;
    }
}
