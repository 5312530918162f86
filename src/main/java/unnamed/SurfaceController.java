package unnamed;

/**
 * Something that draws on a surface; every player is one.
 */
public interface SurfaceController {
}
