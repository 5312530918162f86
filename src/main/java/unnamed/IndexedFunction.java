/*
 * Mapping that receives the element's position along with the value.
 */
package unnamed;

public interface IndexedFunction<T, R> {
    R apply(int index, T value);
}
