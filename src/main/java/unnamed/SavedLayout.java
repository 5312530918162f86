/*
 * Immutable window rectangle: x and y position plus width and height, all fixed at construction.
 */
package unnamed;

/**
 * The video window last asked for, on a 1920x1080 screen.
 */
public class SavedLayout {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public SavedLayout(final int x, final int y, final int width, final int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
