/*
 * An immutable track record. The constructor accepts many codec and media fields but keeps only
 * id, type, name, languages, selected, rank and the disabled flag. The Builder collects fields
 * through public fields, and build turns hasMedia into the disabled flag, with an empty label and
 * rank 0.
 */
package unnamed;

/**
 * A track of a player (type 0 video, 1 audio, 2 subtitle); disabled when it stands for "none".
 */
public class DisabledTrack implements Track {
    public final boolean disabled;
    public final int type;
    public final int id;
    public final String name;
    public final String[] languages;
    public final boolean selected;
    public final int rank;

    /**
     * description, mime, originalMime, bitrate, codecProfile, codecLevel, label and progress are
     * accepted here but not stored.
     */
    public DisabledTrack(final boolean disabled, final int type, final int id, final String name,
                         final String description, final String[] languages, final String mime,
                         final String originalMime, final int bitrate, final int codecProfile,
                         final int codecLevel, final String label, final int progress,
                         final boolean selected, final int rank) {
        this.disabled = disabled;
        this.type = type;
        this.id = id;
        this.name = name;
        this.languages = languages;
        this.selected = selected;
        this.rank = rank;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String[] getLanguage() {
        // Returns the stored array itself, so changes a caller makes to it show up in this track.
        return languages;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isDisabled() {
        return disabled;
    }

    public static class Builder {
        public int id;
        public int type;
        public String name;
        public String description;
        public String[] mediaMime;
        public String mime;
        public String originalMime;
        public int bitrate;
        public int codecProfile;
        public int codecLevel;
        public int progress;
        public boolean hasMedia;
        public boolean isSelected;

        public void setName(final String name) {
            this.name = name;
        }

        /**
         * disabled is !hasMedia, so a Builder left at its defaults builds a disabled track with id
         * 0, type 0 and a null name. mediaMime is passed in the languages position, so it becomes
         * the array getLanguage returns.
         */
        public DisabledTrack build() {
            return new DisabledTrack(!hasMedia, type, id, name, description, mediaMime, mime, originalMime,
                    bitrate, codecProfile, codecLevel, "", progress, isSelected, 0);
        }
    }
}
