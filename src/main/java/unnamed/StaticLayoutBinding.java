/*
 * Base for layout bindings that only look views up, turning every data-binding update hook into a
 * no-op.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout with no bound variables: its views are only looked up, so nothing is ever
 * pending.
 */
public class StaticLayoutBinding extends ViewDataBinding {

    public StaticLayoutBinding(final BindingComponent component, final View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(component, root, 0);
        root.setTag(null);
        // Clears the root's plain tag and stores this binding under BindingIds.dataBinding, where
        // it can be looked up from the root view, as SettingsFragment does for recycled rows.
        root.setTag(BindingIds.dataBinding, this);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
