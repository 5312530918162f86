package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets bindings from the app's mapper, then from the mappers it depends on.
 */
public final class ViewBinder {
    public static final BindingComponent component = new BindingComponent();

    private ViewBinder() {
    }

    /**
     * Sets the activity's content to the layout and returns the binding of its root.
     */
    public static <T extends ViewDataBinding> T bind(final Activity activity, final int layoutId) {
        activity.setContentView(layoutId);
        final ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(final View root, final int layoutId) {
        final BinderMapper appMapper = new LayoutDataBinderMapper();
        final List<BinderMapper> mappers = new ArrayList<>();
        mappers.add(appMapper);
        mappers.addAll(appMapper.collectDependencies());
        for (final BinderMapper mapper : mappers) {
            final ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
