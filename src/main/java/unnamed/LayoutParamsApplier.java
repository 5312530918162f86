/*
 * Consumer that gives every view it receives the same LayoutParams instance, so all views passed
 * to one applier share one params object.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class LayoutParamsApplier implements Consumer<View> {
    public final ViewGroup.LayoutParams params;

    public LayoutParamsApplier(final ViewGroup.LayoutParams params) {
        this.params = params;
    }

    @Override
    public void accept(final View view) {
        view.setLayoutParams(params);
    }
}
