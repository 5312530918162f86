/*
 * Mutable playback start options; a fresh instance preselects nothing and starts at 0.
 */
package unnamed;

/**
 * Tracks to preselect (below 0: none) and the start time in ms.
 */
public class PlaybackOptions implements PlayerOptions {
    public int audioTrackId = -1;
    public int subtitleTrackId = -1;
    public long startTime;
}
