package M3;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for the Kotlin runtime's array iterator (kind 0). */
public final class a_2 implements Iterator<Object> {
    public final Object[] array;
    public final int kind;
    private int index;

    public a_2(Object[] array, int kind) {
        this.array = array;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException();
        }
        return array[index++];
    }
}
