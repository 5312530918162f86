/*
 * Binding for its layout with no bound variables; all behaviour comes from StaticLayoutBinding.
 */
package unnamed;

import android.view.View;

public class ScreenButtonsFragmentBaseBindingImpl extends StaticLayoutBinding {
    public ScreenButtonsFragmentBaseBindingImpl(final BindingComponent component, final View root) {
        super(component, root);
    }
}
