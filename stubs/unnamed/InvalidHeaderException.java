/*
 * Stand-in for the UPnP library's exception for a header value that cannot be parsed.
 */
package unnamed;

public class InvalidHeaderException extends Exception {
    public InvalidHeaderException(final String message) {
        super(message);
    }
}
