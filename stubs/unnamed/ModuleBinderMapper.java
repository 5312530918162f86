/*
 * Stand-in for the binder mapper of a data-binding module that is not part of this program: it
 * knows no layouts and depends on no other mapper.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public class ModuleBinderMapper extends BinderMapper {
    @Override
    public ViewDataBinding getDataBinder(final BindingComponent component, final View view, final int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final BindingComponent component, final View[] views, final int layoutId) {
        return null;
    }

    @Override
    public List<BinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
