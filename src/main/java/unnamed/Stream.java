/*
 * Minimal lazy sequence built on one iterator. map, filter and indexed wrap the iterator without
 * reading it, while forEach, findFirst, collect and toList pull elements from it. flatMap is the
 * exception and drains everything at once. Because the iterator is shared, a second terminal call
 * sees only what the first one left.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.stream.Collector;

/**
 * A lazy, single-use sequence over an iterator.
 */
public final class Stream<T> {
    public final Iterator<? extends T> iterator;

    private Stream(final Iterator<? extends T> iterator) {
        this.iterator = iterator;
    }

    public static <T> Stream<T> of(final Iterable<? extends T> items) {
        return new Stream<>(items.iterator());
    }

    @SafeVarargs
    public static <T> Stream<T> of(final T... items) {
        return new Stream<>(Arrays.asList(items).iterator());
    }

    public static <T> Stream<T> empty() {
        return new Stream<>(Collections.<T>emptyIterator());
    }

    public static Stream<Integer> range(final int from, final int to) {
        // Yields values from from up to, but not including, to, so range(2, 5) gives 2, 3, 4 and
        // range(5, 5) gives nothing.
        return new Stream<>(new BaseIterator<Integer>() {
            int next = from;

            @Override
            public Integer nextElement() {
                if (next >= to) {
                    throw new NoSuchElementException();
                }
                return next++;
            }

            @Override
            public boolean hasNext() {
                return next < to;
            }
        });
    }

    public <R> Stream<R> map(final Function<? super T, ? extends R> mapper) {
        return new Stream<>(new BaseIterator<R>() {
            @Override
            public R nextElement() {
                // hasNext simply asks the source, so mapping adds no look-ahead; mapper runs once
                // for each element as it is pulled.
                return mapper.apply(iterator.next());
            }

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }
        });
    }

    public Stream<T> filter(final Predicate<? super T> predicate) {
        return new Stream<>(new BaseIterator<T>() {
            // pending buffers the look-ahead match and ready marks it as not yet consumed, so
            // repeated hasNext calls never skip an element.
            T pending;
            boolean ready;

            @Override
            public boolean hasNext() {
                // Reads ahead until a match or the end. Over 1, 2, 3 keeping even numbers, the
                // first hasNext reads 1, rejects it, then stores 2.
                while (!ready && iterator.hasNext()) {
                    final T candidate = iterator.next();
                    if (predicate.test(candidate)) {
                        pending = candidate;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public T nextElement() {
                // Calling hasNext here makes next work even when the caller never called hasNext
                // first.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                return pending;
            }
        });
    }

    public <R> Stream<R> flatMap(final Function<? super T, ? extends Stream<? extends R>> mapper) {
        // Eager: the whole source and every inner stream are consumed into a list before the
        // result is returned.
        final List<R> result = new ArrayList<>();
        forEach(item -> mapper.apply(item).forEach(result::add));
        return of(result);
    }

    /**
     * Pairs each element with its position, as IntPair(index, element).
     */
    public Stream<IntPair<T>> indexed() {
        return new Stream<>(new IndexedMapIterator<T, IntPair<T>>(new IndexedIterator<>(iterator), IntPair::new));
    }

    public void forEach(final Consumer<? super T> consumer) {
        while (iterator.hasNext()) {
            consumer.accept(iterator.next());
        }
    }

    public Maybe<T> findFirst() {
        // A null first element and an empty stream both pass null to Maybe.ofNullable, so they
        // give the same result.
        return iterator.hasNext() ? Maybe.ofNullable(iterator.next()) : Maybe.ofNullable(null);
    }

    public <A, R> R collect(final Collector<? super T, A, R> collector) {
        // Follows Collector's sequential protocol: one container from supplier, accumulator once
        // per element, then finisher; the combiner is never used.
        final A container = collector.supplier().get();
        forEach(item -> collector.accumulator().accept(container, item));
        return collector.finisher().apply(container);
    }

    public List<T> toList() {
        return collect(CollectorsUtils.toList());
    }
}
