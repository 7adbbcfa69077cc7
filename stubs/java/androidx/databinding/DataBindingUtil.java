// Stands in for the data binding runtime's DataBindingUtil.inflate.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cute.sweet.wallpapers.DataBinderMapperImpl;

public final class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    /** Inflates the layout (not attached) and returns the binding the app's mapper, or one it collects, makes for it. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        DataBindingComponent component) {
        View root = inflater.inflate(layoutId, parent, false);
        ViewDataBinding binding = MAPPER.getDataBinder(component, root, layoutId);
        if (binding == null) {
            // Only direct dependencies are tried; the library also tries theirs.
            for (DataBinderMapper mapper : MAPPER.collectDependencies()) {
                binding = mapper.getDataBinder(component, root, layoutId);
                if (binding != null) break;
            }
        }
        return (T) binding;
    }
}
