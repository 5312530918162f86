/*
 * Empty listener contract for players; it declares no callbacks.
 */
package unnamed;

public interface PlayerListener {
}
