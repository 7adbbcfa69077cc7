/*
 * Binds one AppItem to a wallpaper cell. setItem and setListener store their value and set a dirty
 * bit. executeBindings loads the item's image URL and shows its name in the label, and a tap on
 * the card reaches onClick through clickHandler. The bits are 1 listener, 2 item and 4 the initial
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cute.sweet.wallpapers.views.SquareCardView;

import callback.ClickHandler;
import image.ImageBinding;
import listener.WallpaperItemListener;
import model.AppItem;

import whatsapp.web.wallpaper.theme.R;

public final class WallpaperItemBindingImpl extends WallpaperItemBinding implements ClickHandler.Listener {
    public final AppCompatImageView image;
    public final AppCompatTextView label;
    public WallpaperItemBindingImpl(DataBindingComponent c, View view) {
        // Three slots, all found through tags: card 0, image 1, label 2.
        this(c, view, ViewDataBinding.mapBindings(view, 3, null));
    }
    private WallpaperItemBindingImpl(DataBindingComponent c, View view, Object[] bindings) {
        super(c, view, (SquareCardView) bindings[0]);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag((Object)null);
        this.label = (AppCompatTextView) bindings[2];
        this.label.setTag((Object)null);
        this.card.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickHandler(this, 1);
        synchronized(this) {
            // Bit 4 is in both masks below, so the first bind loads the item and attaches the
            // click handler.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    @Override public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String itemGetForDescription = null;
        String itemGetName = null;
        String itemGetIcon = null;
        AppItem itemVal = this.item;
        // Mask 6 is the item bit 2 plus the initial bit 4. The listener bit 1 is in no mask and
        // only matters at tap time.
        long itemDirtyFlagVar = dirtyFlags & 6L;
        if (itemDirtyFlagVar != 0L) {
            if (itemVal != null) {
                itemGetForDescription = itemVal.getName();
                itemGetName = itemVal.getImageUrl();
            }
            // itemGetIcon takes the URL and itemGetForDescription keeps the name; both stay null
            // for a null item.
            itemGetIcon = itemGetName;
        }
        if (itemDirtyFlagVar != 0L) {
            // loadImage is called even with a null URL. The label, by contrast, changes only for a
            // non-null name, so a null name leaves its previous text in place.
            ImageBinding.loadImage(this.image, itemGetIcon);
            TextView labelView = this.label;
            // selected so that a long name scrolls
            if (itemGetForDescription != null) {
                labelView.setText(itemGetForDescription);
                labelView.setSelected(true);
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            // Attached only on the initial bind, since no setter sets bit 4.
            this.card.setOnClickListener(this.clickHandler);
        }
    }
    /**
     * Hands the item current at tap time, possibly null, to the listener; without a listener the
     * tap does nothing.
     */
    @Override public final void onClick(int variable) {
        WallpaperItemListener listenerVal = this.listener;
        AppItem itemVal = this.item;
        if (listenerVal != null) {
            listenerVal.onItemClick(itemVal);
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
    @Override public final void setItem(AppItem item) {
        this.item = item;
        synchronized(this) {
            // Bit 2 reloads the image and the label.
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setListener(WallpaperItemListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 1 updates no view; the listener is read in onClick.
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
    public long mDirtyFlags = -1;
    public final ClickHandler clickHandler;
}
