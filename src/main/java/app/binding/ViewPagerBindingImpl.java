/*
 * Binds a DpItem to the pager screen's image view. setItem stores the item and sets bit 1, and
 * executeBindings runs on that bit or on the initial bit 2 to load the item's image URL through
 * Glide. The pager, toolbar and container are only captured here; no bound value changes them.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import model.DpItem;

import whatsapp.web.wallpaper.theme.R;

public final class ViewPagerBindingImpl extends ViewPagerBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    public final AppCompatImageView image;
    public ViewPagerBindingImpl(DataBindingComponent c, View v) {
        // Five slots: root 0 and image 1 come from tags, and toolbar 2, container 3 and pager 4
        // come from the id table. The container is the view with the banner id.
        this(c, v, ViewDataBinding.mapBindings(v, 5, sViewsWithIds));
    }
    private ViewPagerBindingImpl(DataBindingComponent c, View v, Object[] bindings) {
        super(c, v, (RelativeLayout) bindings[3],
                (Toolbar) bindings[2],
                (ViewPager2) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag((Object)null);
        v.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 2 is the initial bind; mask 3 below joins it with the item bit 1.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    @Override public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DpItem itemVal = this.item;
        String itemGetIcon = null;
        long itemVar = dirtyFlags & 3L;
        // A null item or a null URL leaves itemGetIcon null.
        if (itemVar != 0L && itemVal != null) {
            itemGetIcon = itemVal.getImageUrl();
        }
        if (itemVar != 0L) {
            // With a null URL no request is made, so the view keeps whatever image it already had.
            AppCompatImageView imageView = this.image;
            // load the item's image into the view with Glide
            if (itemGetIcon != null) {
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageView.getContext());
                // override(18, 18) asks Glide for an 18 by 18 pixel target, and centerCrop scales
                // the image to cover that size and crops the rest.
                com.bumptech.glide.RequestBuilder<Drawable> request = requestManager.load(itemGetIcon).override(18, 18);
                request.centerCrop().into(imageView);
            }
        }
    }
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override public final void setItem(DpItem item) {
        this.item = item;
        synchronized(this) {
            // Bit 1 is the only setter bit; the rebind it requests reloads the image.
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
    public long mDirtyFlags = -1;
}
