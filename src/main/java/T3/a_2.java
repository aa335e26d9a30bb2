package T3;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Growable list whose size is kept in the public field w; iteration, listIterator and
 * remove(Object) come from AbstractList.
 */
public final class a_2 extends AbstractList<Object> {
    public int w;
    private final ArrayList<Object> elements = new ArrayList<>();

    @Override
    public Object get(int index) {
        return this.elements.get(index);
    }

    @Override
    public int size() {
        return this.w;
    }

    @Override
    public Object set(int index, Object element) {
        return this.elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        this.elements.add(index, element);
        this.w++;
        this.modCount++;
    }

    @Override
    public Object remove(int index) {
        Object removed = this.elements.remove(index);
        this.w--;
        this.modCount++;
        return removed;
    }
}
