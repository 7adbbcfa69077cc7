/*
 * Declares the bindable state of a theme grid cell: its DpItem, a click listener and a frame
 * visibility flag. ThemeItemBindingImpl implements the setters by marking dirty bits and
 * requesting a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import listener.WallpaperItemListener;
import model.DpItem;

public abstract class ThemeItemBinding extends ViewDataBinding {
    public DpItem item;
    public WallpaperItemListener listener;
    public Boolean frameVisible;
    public ThemeItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
    public abstract void setItem(DpItem item);
    public abstract void setListener(WallpaperItemListener listener);
    public abstract void setFrameVisible(Boolean frameVisible);
}
