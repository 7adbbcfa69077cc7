/*
 * Declares the pager screen binding: the container, toolbar and ViewPager2 captured from the
 * layout, and a bindable DpItem. ViewPagerBindingImpl implements the item's setter to load that
 * item's image.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import model.DpItem;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public DpItem item;
    /**
     * The three views arrive already cast from the subclass's mapped array.
     */
    public ViewPagerBinding(Object _bindingComponent, View _root,
                            RelativeLayout container, Toolbar toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root);
        this.container = container;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
    public final RelativeLayout container;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    public abstract void setItem(DpItem dpItem);
}
