/*
 * Read-only media track: id, type, languages, rank, and selected and disabled flags.
 */
package unnamed;

public interface Track {
    int getId();

    int getType();

    String[] getLanguage();

    int getRank();

    boolean isSelected();

    boolean isDisabled();
}
