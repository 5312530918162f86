/*
 * Single-method callback through which ListenerList, Maybe and LayoutParamsApplier receive a
 * value.
 */
package unnamed;

public interface Consumer<T> {
    void accept(T value);
}
