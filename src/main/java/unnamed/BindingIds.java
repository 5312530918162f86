/*
 * Holds the view tag id for bindings; the private constructor prevents instances.
 */
package unnamed;

public final class BindingIds {
    /**
     * View tag key under which a root view keeps its binding.
     */
    public static final int dataBinding = R.id.dataBinding;

    private BindingIds() {
    }
}
