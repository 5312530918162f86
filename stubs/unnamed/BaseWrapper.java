/*
 * Stand-in for the outside library's wrapper: holds the wrapped action.
 */
package unnamed;

public class BaseWrapper<T> {
    public final BaseWrapper<T> action;

    public BaseWrapper(final BaseWrapper<T> action) {
        this.action = action;
    }
}
