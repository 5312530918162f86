/*
 * Singleton consumer that logs a warning for disabled tracks and ignores all others.
 */
package unnamed;

public enum TrackErrorLogger implements Consumer<Track> {
    INSTANCE;

    @Override
    public void accept(final Track track) {
        if (track.isDisabled()) {
            Log2.errors.warn("Track for the language is disabled");
        }
    }
}
