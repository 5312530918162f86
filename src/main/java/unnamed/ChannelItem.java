/*
 * Pairs a channel name, fixed at construction, with a checked flag that starts false.
 */
package unnamed;

/**
 * An update channel of the list: its name and whether it is checked.
 */
public class ChannelItem {
    public final String name;
    public boolean checked;

    public ChannelItem(final String name) {
        this.name = name;
    }
}
