/*
 * Contract for a screen that receives each player it shows through register.
 */
package unnamed;

/**
 * The screen that shows a player.
 */
public interface PlayerHost {
    void register(MediaPlayerApi player);
}
