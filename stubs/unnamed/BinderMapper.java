/*
 * Stand-in for the data-binding runtime's DataBinderMapper, which no registry serves.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class BinderMapper {
    public abstract ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId);

    public abstract List<BinderMapper> collectDependencies();
}
