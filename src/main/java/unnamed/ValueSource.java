/*
 * Marker subtype of ValueEndpoint with no members of its own, separate from ValueSink.
 */
package unnamed;

public interface ValueSource extends ValueEndpoint {
}
