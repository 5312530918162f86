package unnamed;

/**
 * Playback statistics of one player.
 */
public class PlayerStats {
}
