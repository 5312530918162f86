package unnamed;

/**
 * The video output a player renders to.
 */
public class VideoOutput {
    public boolean released;

    public void release() {
        released = true;
    }
}
