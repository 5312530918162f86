/*
 * Stand-in for the outside library's value endpoint, the common type of ValueSink and ValueSource.
 */
package unnamed;

public interface ValueEndpoint {
}
