/*
 * Binds one DpItem detail row: the card takes the click, the image and label come from the item's
 * image url and name, and the lock frame follows the visible flag. Each setter stores its value,
 * sets its dirty bit and asks for a rebind. executeBindings takes and clears the bits under the
 * lock, then updates only the views whose bits were set. A click on the card comes back through
 * ClickHandler as onClick, which forwards the current item to the listener.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ThemeDetailBinding;

import cute.sweet.wallpapers.views.SquareCardView;

import callback.ClickHandler;
import image.ImageBinding;
import listener.WallpaperItemListener;
import model.DpItem;

import whatsapp.web.wallpaper.theme.R;

/**
 * Dirty bits: 1 item, 2 visible, 4 listener, 8 initial bind. The listener bit is never tested,
 * since clicks read it live.
 */
public final class ItemDetailsRowBindingImpl extends ThemeDetailBinding implements ClickHandler.Listener {
    public final SquareCardView card;
    public final AppCompatImageView image;
    public final AppCompatTextView label;
    public final FrameLayout lock;
    public ItemDetailsRowBindingImpl(DataBindingComponent c, View v) {
        // Four tagged slots: card 0, image 1, label 2, lock frame 3.
        this(c, v, ViewDataBinding.mapBindings(v, 4, null));
    }
    /**
     * mapBindings found these views by their tags. Once each view is held, its tag is cleared.
     */
    private ItemDetailsRowBindingImpl(DataBindingComponent c, View v, Object[] bindings) {
        super(c, v);
        this.card = (SquareCardView) bindings[0];
        this.card.setTag((Object)null);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag((Object)null);
        this.label = (AppCompatTextView) bindings[2];
        this.label.setTag((Object)null);
        this.lock = (FrameLayout) bindings[3];
        this.lock.setTag((Object)null);
        // Tagging the root with this binding lets DataBindingUtil find the binding again from its
        // view.
        v.setTag(R.id.dataBinding, this);
        // Source id 1 is passed back to onClick, which ignores it because the card is the only
        // click source.
        clickHandler = new ClickHandler(this, 1);
        synchronized(this) {
            // Bit 8 is in every mask below, so the first pass sets the click listener, image,
            // label and lock.
            mDirtyFlags = 8L;
        }
        // Schedules the initial pass instead of running it inside the constructor.
        this.requestRebind();
    }
    @Override public final void onClick(int variable) {
        // Item and listener are read at click time, so a later setItem or setListener applies
        // without a rebind. With a null listener the click is dropped; a null item is passed on as
        // it is.
        DpItem itemVal = this.item;
        WallpaperItemListener listenerVal = this.listener;
        if (listenerVal != null) {
            listenerVal.onItemClick(itemVal);
        }
    }
    @Override public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a setter that runs after this point keeps its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DpItem itemVal = this.item;
        Boolean visible = this.visible;
        String itemGetName = null;
        String itemGetImageUrl = null;
        int lockVisibility = 0;
        // Mask 9 is item (1) or initial bind (8). With a null item, name and url stay null, so the
        // label empties and loadImage gets null.
        if ((dirtyFlags & 9L) != 0L && itemVal != null) {
            itemGetName = itemVal.getName();
            itemGetImageUrl = itemVal.getImageUrl();
        }
        // Mask 0xa is visible (2) or the initial bind (8); null unboxes to false, hiding the lock.
        long visibleDirtyFlagVar = dirtyFlags & 0xaL;
        // Example: visible true gives 0 (View.VISIBLE); false or null gives 8 (View.GONE).
        if (visibleDirtyFlagVar != 0L) {
            if (ViewDataBinding.safeUnbox(visible)) {
                lockVisibility = 0;
            } else {
                lockVisibility = 8;
            }
        }
        // The ClickHandler never changes, so it is attached once, on the initial pass.
        if ((dirtyFlags & 8L) != 0L) {
            this.card.setOnClickListener(this.clickHandler);
        }
        if ((dirtyFlags & 9L) != 0L) {
            ImageBinding.loadImage(this.image, itemGetImageUrl);
            TextViewBindingAdapter.setText(this.label, itemGetName);
        }
        if (visibleDirtyFlagVar != 0L) {
            this.lock.setVisibility(lockVisibility);
        }
    }
    /**
     * True while any bit is set, including the initial 8 until the first pass has run.
     */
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
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setListener(WallpaperItemListener listener) {
        this.listener = listener;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
    /**
     * The -1 holds only until the constructor replaces it with 8.
     */
    public long mDirtyFlags = -1;
    public final ClickHandler clickHandler;
}
