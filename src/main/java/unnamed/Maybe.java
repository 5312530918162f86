/*
 * Wraps a possibly-null value, and null always becomes the shared EMPTY instance, so absence
 * simply means value == null. filter, map and or return either this or another wrapper and never
 * throw when the value is absent; get returns null instead of throwing.
 */
package unnamed;

import java.util.Collections;

/**
 * A value that may be absent. Unlike java.util.Optional, of() accepts null.
 */
public final class Maybe<T> {
    public static final Maybe<?> EMPTY = new Maybe<>(null);

    public final T value;

    private Maybe(final T value) {
        this.value = value;
    }

    public static <T> Maybe<T> of(final T value) {
        return ofNullable(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> ofNullable(final T value) {
        return value == null ? (Maybe<T>) EMPTY : new Maybe<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public Maybe<T> filter(final Predicate<? super T> predicate) {
        // Example: Maybe.of("eng").filter(new LanguageMatcher("ENG")) keeps the wrapper, while a
        // matcher whose desired language is null makes it empty.
        return value != null && predicate.test(value) ? this : ofNullable(null);
    }

    public <R> Maybe<R> map(final Function<? super T, ? extends R> mapper) {
        // A mapper that returns null gives EMPTY, never a Maybe holding null.
        return value == null ? ofNullable(null) : ofNullable(mapper.apply(value));
    }

    /**
     * other is called only when the value is absent.
     */
    public Maybe<T> or(final java.util.function.Supplier<Maybe<T>> other) {
        return value != null ? this : other.get();
    }

    public T get() {
        return value;
    }

    public T orElse(final T other) {
        return value != null ? value : other;
    }

    public void ifPresent(final Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    /**
     * Same as ifPresent, but returns this for chaining.
     */
    public Maybe<T> executeIfPresent(final Consumer<? super T> consumer) {
        ifPresent(consumer);
        return this;
    }

    public void ifPresentOrElse(final Consumer<? super T> consumer, final Runnable otherwise) {
        if (value != null) {
            consumer.accept(value);
        } else {
            otherwise.run();
        }
    }

    public Stream<T> stream() {
        return value == null ? Stream.empty() : Stream.of(Collections.singletonList(value));
    }
}
