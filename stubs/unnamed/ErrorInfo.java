/*
 * Stand-in for the UPnP library's error code: a numeric code and its description.
 */
package unnamed;

public class ErrorInfo {
    public final int code;
    public final String description;

    public ErrorInfo(final int code, final String description) {
        this.code = code;
        this.description = description;
    }
}
