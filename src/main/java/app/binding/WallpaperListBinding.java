/*
 * Declares the wallpaper list screen binding: five views captured from the layout (container,
 * progress bar, recycler view, swipe-refresh layout and toolbar), plus bindable listVisible,
 * bannerVisible and a ThemeListAdapter model. In WallpaperListBindingImpl, setError stores into
 * listVisible, setLoading into bannerVisible, and setModel installs the adapter on the recycler
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import details.adapter.ThemeListAdapter;

public abstract class WallpaperListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public Boolean listVisible;
    public Boolean bannerVisible;
    public ThemeListAdapter model;
    /**
     * The subclass passes these views cast from its mapped array and keeps the title view itself.
     */
    public WallpaperListBinding(Object _bindingComponent, View _root,
                                RelativeLayout container, ProgressBar progress, RecyclerView recyclerView,
                                SwipeRefreshLayout swipeRefresh, Toolbar toolbar) {
        super(_bindingComponent, _root);
        this.container = container;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
    public final RelativeLayout container;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public abstract void setModel(ThemeListAdapter model);
    public abstract void setError(Boolean error);
    public abstract void setLoading(Boolean loading);
}
