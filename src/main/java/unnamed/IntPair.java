/*
 * Immutable pair of a primitive int and an object of any type.
 */
package unnamed;

public final class IntPair<T> {
    public final int first;
    public final T second;

    public IntPair(final int first, final T second) {
        this.first = first;
        this.second = second;
    }
}
