package unnamed;

public interface TrackSelection {
    Settings getAudioSelection();

    Settings getSubtitleSelection();

    interface Settings {
    }
}
