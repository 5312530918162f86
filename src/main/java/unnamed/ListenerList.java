/*
 * Keeps consumers in a copy-on-write list, so a listener may add another during post without
 * breaking the loop; a listener added that way is not called in the same post.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerList<T> {
    public final List<Consumer<T>> listeners = new CopyOnWriteArrayList<>();

    public void add(final Consumer<T> listener) {
        listeners.add(listener);
    }

    public void post(final T event) {
        for (final Consumer<T> listener : listeners) {
            listener.accept(event);
        }
    }
}
