package unnamed;

import android.view.View;

public class WebvideolayoutBindingImpl extends StaticLayoutBinding {
    public WebvideolayoutBindingImpl(final BindingComponent component, final View root) {
        super(component, root);
    }
}
