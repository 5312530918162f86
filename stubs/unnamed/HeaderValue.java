/*
 * Stand-in for the UPnP library's typed header value: the parsed value and its text form.
 */
package unnamed;

public abstract class HeaderValue<T> {
    public T value;

    public abstract void setString(String text) throws InvalidHeaderException;

    public abstract String getString();
}
