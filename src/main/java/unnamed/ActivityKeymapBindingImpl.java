/*
 * Concrete binding that only passes its component and root view to StaticLayoutBinding.
 */
package unnamed;

import android.view.View;

public class ActivityKeymapBindingImpl extends StaticLayoutBinding {
    public ActivityKeymapBindingImpl(final BindingComponent component, final View root) {
        super(component, root);
    }
}
