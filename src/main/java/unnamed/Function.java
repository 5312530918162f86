/*
 * One-argument mapping that Maybe.map uses to turn a present value into another.
 */
package unnamed;

public interface Function<T, R> {
    R apply(T value);
}
