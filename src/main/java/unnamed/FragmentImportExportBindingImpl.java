/*
 * Concrete binding that adds nothing to FragmentImportExportBinding's view lookup.
 */
package unnamed;

import android.view.View;

public class FragmentImportExportBindingImpl extends FragmentImportExportBinding {
    public FragmentImportExportBindingImpl(final BindingComponent component, final View root) {
        super(component, root);
    }
}
