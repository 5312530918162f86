/*
 * Stand-in for the analytics SDK's wrapper of an object handed to its remote service.
 */
package unnamed;

public final class RemoteObjectWrapper<T> {
    public final T value;

    public RemoteObjectWrapper(final T value) {
        this.value = value;
    }
}
