/*
 * Adapts an indexed iterator into a plain one by passing each element, together with its index,
 * through a two-argument mapper.
 */
package unnamed;

public class IndexedMapIterator<T, R> extends BaseIterator<R> {
    public final IndexedIterator<? extends T> source;
    public final IndexedFunction<? super T, ? extends R> mapper;

    public IndexedMapIterator(final IndexedIterator<? extends T> source, final IndexedFunction<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public R nextElement() {
        // The index is read before next() is called, so the mapper gets the index value as it
        // stood before this element was taken.
        final int index = source.index;
        final T value = source.next();
        return mapper.apply(index, value);
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
