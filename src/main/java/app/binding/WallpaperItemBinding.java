/*
 * Declares a wallpaper grid cell binding: the SquareCardView captured from the layout, plus a
 * bindable AppItem and click listener whose setters WallpaperItemBindingImpl implements.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cute.sweet.wallpapers.views.SquareCardView;

import listener.WallpaperItemListener;
import model.AppItem;

public abstract class WallpaperItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public AppItem item;
    public WallpaperItemListener listener;
    /**
     * The card is received already cast, so the subclass can attach its click handler to it.
     */
    public WallpaperItemBinding(Object _bindingComponent, View _root,
                                SquareCardView card) {
        super(_bindingComponent, _root);
        this.card = card;
    }
    public final SquareCardView card;
    public abstract void setItem(AppItem t);
    public abstract void setListener(WallpaperItemListener listener);
}
