/*
 * Stateless singleton function that casts its argument to SurfaceController and then to
 * MediaPlayerApi, throwing ClassCastException if either cast fails.
 */
package unnamed;

public final class ObjectCastMapper implements Function {
    public final static ObjectCastMapper INSTANCE = new ObjectCastMapper();

    private ObjectCastMapper() {
    }

    @Override
    public final Object apply(final Object surface) {
        return (MediaPlayerApi) (SurfaceController) surface;
    }
}
