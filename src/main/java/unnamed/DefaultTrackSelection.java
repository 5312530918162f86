/*
 * Holds separate audio and subtitle Selection objects, both enabled and with no languages at
 * first; the getters return these same mutable instances.
 */
package unnamed;

/**
 * Picks audio and subtitle tracks by language, then by fallback language.
 */
public class DefaultTrackSelection implements TrackSelection {
    public final Selection audio = new Selection();
    public final Selection subtitle = new Selection();

    @Override
    public Settings getAudioSelection() {
        return audio;
    }

    @Override
    public Settings getSubtitleSelection() {
        return subtitle;
    }

    /**
     * Plain field holder; callers set language and fallbackLanguage directly.
     */
    public static class Selection implements Settings {
        public boolean enabled = true;
        public String language;
        public String fallbackLanguage;
    }
}
