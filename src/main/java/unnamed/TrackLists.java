package unnamed;

import java.util.List;

/**
 * A player's video (0), audio (1) and subtitle (2) tracks.
 */
public class TrackLists {
    public final TrackListBase video = new TrackList(0);
    public final TrackListBase audio = new TrackList(1);
    public final TrackListBase subtitle = new TrackList(2);

    public TrackListBase getList(final int type) {
        return type == 0 ? video : type == 1 ? audio : subtitle;
    }

    public List<Track> getTracks(final int type) {
        return ((TrackList) getList(type)).tracks;
    }

    public void add(final Track track) {
        getTracks(track.getType()).add(track);
    }

    public void clear() {
        for (int type = 0; type < 3; type++) {
            getTracks(type).clear();
        }
    }
}
