/*
 * Holds one track type's tracks in list order and reports the first selected one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracks of one type; state 2 means a track was picked by hand.
 */
public class TrackList implements TrackListBase {
    public final int type;
    public final List<Track> tracks = new ArrayList<>();
    public int state;

    public TrackList(final int type) {
        this.type = type;
    }

    public void add(final int index, final Track track) {
        // Inserts at index and shifts later tracks; index must be between 0 and size, or add
        // throws.
        tracks.add(index, track);
    }

    public Maybe<Track> toMaybe() {
        // Filtering stops at the first selected track; with none selected, findFirst returns its
        // empty result.
        return Stream.of(tracks).filter(Track::isSelected).findFirst();
    }
}
