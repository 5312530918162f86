/*
 * Delegating iterator that counts what it hands out.
 */
package unnamed;

import java.util.Iterator;

/**
 * Counts the elements taken from the wrapped iterator; index is the position of the next one.
 */
public class IndexedIterator<T> implements Iterator<T> {
    public final Iterator<? extends T> source;
    public int index;

    public IndexedIterator(final Iterator<? extends T> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public T next() {
        final T value = source.next();
        // Incremented only after source.next returns, so a next that throws leaves index
        // unchanged; after the first element index is 1.
        index++;
        return value;
    }
}
