/*
 * Empty marker contract for player options; PlaybackOptions implements it.
 */
package unnamed;

public interface PlayerOptions {
}
