/*
 * Binding for its layout with no bound variables; all behaviour, including root tagging, comes
 * from StaticLayoutBinding.
 */
package unnamed;

import android.view.View;

public class PartialFragmentSplashScreenBindingImpl extends StaticLayoutBinding {
    public PartialFragmentSplashScreenBindingImpl(final BindingComponent component, final View root) {
        super(component, root);
    }
}
