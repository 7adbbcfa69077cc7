/*
 * Declares the bindable state of a theme detail layout, which is an item, a visibility flag and a
 * click listener, with abstract setters for a subclass to implement. It captures no views of its
 * own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import listener.WallpaperItemListener;
import model.DpItem;

public abstract class ThemeDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public DpItem item;
    public Boolean visible;
    public WallpaperItemListener listener;
    public ThemeDetailBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
    public abstract void setItem(DpItem item);
    public abstract void setListener(WallpaperItemListener listener);
    public abstract void setVisible(Boolean visible);
}
