/*
 * Singleton consumer that logs a selecting-track line with the track id at info level.
 */
package unnamed;

public enum StatusLogger implements Consumer<Track> {
    INSTANCE;

    @Override
    public void accept(final Track track) {
        Log2.tag("[player:tracks]").info("Selecting track " + track.getId());
    }
}
