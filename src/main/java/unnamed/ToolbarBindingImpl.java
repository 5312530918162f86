/*
 * Binding for a layout with no variables; StaticLayoutBinding supplies everything.
 */
package unnamed;

import android.view.View;

public class ToolbarBindingImpl extends StaticLayoutBinding {
    public ToolbarBindingImpl(final BindingComponent component, final View root) {
        super(component, root);
    }
}
