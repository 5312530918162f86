/*
 * Stand-in for the data-binding runtime's ViewDataBinding (androidx.databinding), which no
 * registry serves. It maps the tagged views of an inflated layout and runs the bindings.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;

    /**
     * localFieldCount is ignored; the real runtime sizes its observer array from it.
     */
    protected ViewDataBinding(final Object bindingComponent, final View root, final int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Returns the root at index 0 and each view tagged "binding_N" at index N.
     */
    protected static Object[] mapBindings(final Object bindingComponent, final View root, final int numBindings,
            final Object includes, final SparseIntArray viewsWithIds) {
        // includes and viewsWithIds are ignored, so views the real runtime finds by id stay null.
        final Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapTagged(root, bindings);
        return bindings;
    }

    private static void mapTagged(final View view, final Object[] bindings) {
        final Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            final int index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            if (index < bindings.length) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapTagged(group.getChildAt(i), bindings);
            }
        }
    }

    /**
     * Runs the pending bindings at once.
     */
    protected void requestRebind() {
        // The real runtime posts this to the next frame.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * No observers are registered with this runtime, so there is nobody to tell.
     */
    public void notifyPropertyChanged(final int fieldId) {
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);
}
