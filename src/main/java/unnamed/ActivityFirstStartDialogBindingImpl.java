/*
 * Concrete binding that adds nothing to the button lookup of FirstStartBinding.
 */
package unnamed;

import android.view.View;

public class ActivityFirstStartDialogBindingImpl extends FirstStartBinding {
    public ActivityFirstStartDialogBindingImpl(final BindingComponent component, final View root) {
        super(component, root);
    }
}
