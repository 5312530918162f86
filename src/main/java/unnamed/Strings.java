/*
 * String helpers: builder and newBuilder both wrap the start text, and concat appends a value's
 * text.
 */
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static StringBuilder builder(final String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(final String start) {
        return builder(start);
    }

    public static String concat(final String start, final Object value) {
        // Java concatenation renders a null value as "null".
        return start + value;
    }
}
