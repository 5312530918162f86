/*
 * Binding for its layout with no bound variables; all behaviour comes from StaticLayoutBinding.
 */
package unnamed;

import android.view.View;

public class TouchControlFragmentBaseBindingImpl extends StaticLayoutBinding {
    public TouchControlFragmentBaseBindingImpl(final BindingComponent component, final View root) {
        super(component, root);
    }
}
