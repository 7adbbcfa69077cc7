/*
 * Binds one theme cell. Setters store the item, listener or frame flag and mark a dirty bit.
 * executeBindings loads the item's image URL into the image view, shows its name in the label, and
 * shows or hides the overlay frame. A tap on the card goes through clickHandler to onClick, which
 * hands the current item to the listener.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cute.sweet.wallpapers.views.SquareCardView;

import callback.ClickHandler;
import image.ImageBinding;
import listener.WallpaperItemListener;
import model.DpItem;

import whatsapp.web.wallpaper.theme.R;

public final class ThemeItemBindingImpl extends ThemeItemBinding implements ClickHandler.Listener {
    public final SquareCardView card;
    public final AppCompatImageView image;
    public final AppCompatTextView label;
    public final FrameLayout frame;
    public ThemeItemBindingImpl(DataBindingComponent c, View v) {
        // Four slots, all found through layout tags since no id table is given: card 0, image 1,
        // label 2, frame 3.
        this(c, v, ViewDataBinding.mapBindings(v, 4, null));
    }
    private ThemeItemBindingImpl(DataBindingComponent c, View v, Object[] bindings) {
        super(c, v);
        this.card = (SquareCardView) bindings[0];
        this.card.setTag((Object)null);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag((Object)null);
        this.label = (AppCompatTextView) bindings[2];
        this.label.setTag((Object)null);
        this.frame = (FrameLayout) bindings[3];
        this.frame.setTag((Object)null);
        v.setTag(R.id.dataBinding, this);
        clickHandler = new ClickHandler(this, 1);
        synchronized(this) {
            // Bit 8 is the initial bind, and every view mask in executeBindings includes it.
            mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    /**
     * Passes whatever item is set at tap time, null included. Without a listener the tap is
     * ignored.
     */
    @Override public final void onClick(int variable) {
        DpItem itemVal = this.item;
        WallpaperItemListener listenerVal = this.listener;
        if (listenerVal != null) {
            listenerVal.onItemClick(itemVal);
        }
    }
    @Override public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DpItem itemVal = this.item;
        String itemGetIcon = null;
        int labelVisibility = 0;
        Boolean frameVisible = this.frameVisible;
        int frameVisibility = 0;
        String itemGetForDescription = null;
        String itemGetName = null;
        // Mask 9 is the item bit 1 plus the initial bit 8. A null item leaves both the name and
        // the URL null, so the label is hidden and loadImage receives null.
        long itemImageBitKey = dirtyFlags & 9L;
        if (itemImageBitKey != 0L) {
            if (itemVal != null) {
                itemGetForDescription = itemVal.getName();
                itemGetName = itemVal.getImageUrl();
            }
            boolean itemGetForDescriptionKey = itemGetForDescription == null;
            if (itemImageBitKey != 0L) {
                if (itemGetForDescriptionKey) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // The label is hidden with 8 (View.GONE) only when the name is null; an empty name
            // keeps it visible.
            if (itemGetForDescriptionKey) {
                labelVisibility = 8;
            } else {
                labelVisibility = 0;
            }
            // The two locals swap here: itemGetIcon ends up holding the name for the label, and
            // itemGetForDescription holds the image URL for loadImage.
            itemGetIcon = itemGetForDescription;
            itemGetForDescription = itemGetName;
        }
        long frameDirtyFlagVar = dirtyFlags & 0xaL;
        if (frameDirtyFlagVar != 0L) {
            // safeUnbox turns a null Boolean into false. For example, null or false gives
            // frameVisibility 8 and hides the frame, while true gives 0.
            boolean valframeVisible = ViewDataBinding.safeUnbox(frameVisible);
            if (frameDirtyFlagVar != 0L) {
                if (valframeVisible) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if (valframeVisible) {
                frameVisibility = 0;
            } else {
                frameVisibility = 8;
            }
        }
        // The click listener is attached once, on the initial bind, because no setter sets bit 8.
        if ((dirtyFlags & 8L) != 0L) {
            this.card.setOnClickListener(this.clickHandler);
        }
        // The image, the label text and the label visibility always change together when the item
        // changes.
        if ((dirtyFlags & 9L) != 0L) {
            ImageBinding.loadImage(this.image, itemGetForDescription);
            TextViewBindingAdapter.setText(this.label, itemGetIcon);
            this.label.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.frame.setVisibility(frameVisibility);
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
            // Bit 1 triggers the image and label update.
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setListener(WallpaperItemListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 4 is in no view mask; onClick reads the listener directly.
            this.mDirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setFrameVisible(Boolean frameVisible) {
        this.frameVisible = frameVisible;
        synchronized(this) {
            // Bit 2 triggers only the frame's visibility.
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
    /**
     * The constructor replaces -1 with 8. Bits 1, 2 and 4 belong to item, frameVisible and
     * listener.
     */
    public long mDirtyFlags = -1;
    public final ClickHandler clickHandler;
}
