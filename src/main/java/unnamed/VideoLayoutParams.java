package unnamed;

/**
 * Video, sample and surface sizes, margins and aspect mode of a player's video view.
 */
public class VideoLayoutParams {
    public int videoWidth;
    public int videoHeight;
    public int sampleWidth;
    public int sampleHeight;
    public int aspectNum;
    public int aspectDen;
    public int surfaceWidth;
    public int surfaceHeight;
    public int marginLeft;
    public int marginTop;
    public int aspectMode;
    public boolean stretch;
}
