/*
 * Iterator whose next simply delegates to the subclass's nextElement.
 */
package unnamed;

import java.util.Iterator;

public abstract class BaseIterator<T> implements Iterator<T> {
    public abstract T nextElement();

    @Override
    public T next() {
        return nextElement();
    }
}
