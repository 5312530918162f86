/*
 * Base binding of the first start dialog: mapBindings gathers four views from the root, and the
 * constructor casts entries 1 to 3 to the three buttons. If those entries are of another type,
 * construction fails with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

public abstract class FirstStartBinding extends StaticLayoutBinding {
    public final Button openSettingsButton;
    public final Button restoreSettingsButton;
    public final Button closeButton;

    protected FirstStartBinding(final BindingComponent component, final View root) {
        super(component, root);
        final Object[] views = mapBindings(component, root, 4, null, null);
        openSettingsButton = (Button) views[1];
        restoreSettingsButton = (Button) views[2];
        closeButton = (Button) views[3];
    }
}
