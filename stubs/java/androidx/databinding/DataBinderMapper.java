// Stands in for the data binding runtime's DataBinderMapper.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract List<DataBinderMapper> collectDependencies();
}
