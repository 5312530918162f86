/*
 * Concrete binding that adds nothing to StalkerLoginBinding; it only forwards its component and
 * root view.
 */
package unnamed;

import android.view.View;

public class ActivityStalkerLoginBindingImpl extends StalkerLoginBinding {
    public ActivityStalkerLoginBindingImpl(final BindingComponent component, final View root) {
        super(component, root);
    }
}
