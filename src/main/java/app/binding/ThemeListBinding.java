/*
 * Declares the theme list screen's binding: the toolbar, title and progress views captured from
 * the layout, plus bindable bannerVisible, listVisible and an AppItemAdapter model. In
 * ThemeListBindingImpl, setError stores into listVisible and setLoading stores into bannerVisible.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import adapters.AppItemAdapter;

public abstract class ThemeListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public Boolean bannerVisible;
    public Boolean listVisible;
    public AppItemAdapter model;
    /**
     * The subclass passes these views already cast from its mapped bindings array.
     */
    public ThemeListBinding(Object _bindingComponent, View _root,
                            Toolbar toolbar, AppCompatTextView title, ProgressBar progress) {
        super(_bindingComponent, _root);
        this.toolbar = toolbar;
        this.title = title;
        this.progress = progress;
    }
    public final Toolbar toolbar;
    public final AppCompatTextView title;
    public final ProgressBar progress;
    public abstract void setModel(AppItemAdapter model);
    public abstract void setError(Boolean error);
    public abstract void setLoading(Boolean loading);
}
