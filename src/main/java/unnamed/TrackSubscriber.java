package unnamed;

/**
 * Logs the track found for a language.
 */
public class TrackSubscriber implements Consumer<Track> {
    public final String language;
    public final TrackListBase trackList;

    public TrackSubscriber(final String language, final TrackListBase trackList) {
        this.language = language;
        this.trackList = trackList;
    }

    @Override
    public void accept(final Track track) {
        Log2.tag("[player:tracks]").info("Track " + track.getId() + " of type " + ((TrackList) trackList).type
                + " matches language " + language);
    }
}
