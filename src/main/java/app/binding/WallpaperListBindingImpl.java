/*
 * Binds the wallpaper list screen. setModel, setError and setLoading store their value, mark bit
 * 4, 2 or 1 and request a rebind. executeBindings converts the Booleans into visibilities and
 * hands the adapter to the recycler view. The loading value shows or hides the progress bar and
 * the error value shows or hides the title, with null counting as false; bit 8 marks the first
 * bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import details.adapter.ThemeListAdapter;

import whatsapp.web.wallpaper.theme.R;

public final class WallpaperListBindingImpl extends WallpaperListBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
    }
    public final AppCompatTextView title;
    public WallpaperListBindingImpl(DataBindingComponent c, View v) {
        // Seven slots: root 0, title 1, progress 2 and recycler 3 come from tags, then toolbar 4,
        // container 5 (the view with the banner id) and swipe-refresh 6 come from the id table.
        this(c, v, ViewDataBinding.mapBindings(v, 7, sViewsWithIds));
    }
    private WallpaperListBindingImpl(DataBindingComponent c, View v, Object[] bindings) {
        // The superclass takes container, progress, recycler, swipe-refresh and toolbar in that
        // order, hence slots 5, 2, 3, 6, 4.
        super(c, v, (RelativeLayout) bindings[5],
                (ProgressBar) bindings[2],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[6],
                (Toolbar) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        this.title = (AppCompatTextView) bindings[1];
        this.title.setTag((Object)null);
        // Only views located through tags get their tags cleared; the id-table views are left
        // alone.
        this.progress.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        v.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Setting just bit 8 makes every mask (9, 0xa, 0xc) match on the first pass, replacing
            // the -1 left by the field initializer.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    @Override public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock means a setter that races this pass re-marks its
            // bit and requests another rebind instead of being dropped.
            mDirtyFlags = 0L;
        }
        Boolean bannerVisible = this.bannerVisible;
        int progressVisibility = 0;
        Boolean listVisible = this.listVisible;
        int titleVisibility = 0;
        ThemeListAdapter modelVal = this.model;
        int listVisibleGone = 8;
        // For example, setLoading(false) gives dirtyFlags 1, mask 9 matches, safeUnbox yields
        // false and the progress bar gets 8 (View.GONE); setLoading(true) gives 0 (View.VISIBLE).
        long bannerDirtyFlagVar = dirtyFlags & 9L;
        if (bannerDirtyFlagVar != 0L) {
            boolean valbannerVisible = ViewDataBinding.safeUnbox(bannerVisible);
            if (bannerDirtyFlagVar != 0L) {
                if (valbannerVisible) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            if (valbannerVisible) {
                progressVisibility = 0;
            } else {
                progressVisibility = 8;
            }
        }
        long listVisibleDirtyFlagVar = dirtyFlags & 0xaL;
        if (listVisibleDirtyFlagVar != 0L) {
            // A null error value unboxes to false and hides the title with listVisibleGone, which
            // is 8.
            boolean vallistVisible = ViewDataBinding.safeUnbox(listVisible);
            if (listVisibleDirtyFlagVar != 0L) {
                if (vallistVisible) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if (vallistVisible) {
                titleVisibility = 0;
            } else {
                titleVisibility = listVisibleGone;
            }
        }
        // Views update in the order title, progress, adapter, each only when its own bit or the
        // initial bit is set.
        if ((dirtyFlags & 0xaL) != 0L) {
            this.title.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 9L) != 0L) {
            this.progress.setVisibility(progressVisibility);
        }
        // setModel(null) reaches here and detaches any adapter from the recycler view.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.recyclerView.setAdapter(modelVal);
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
    @Override public final void setModel(ThemeListAdapter model) {
        this.model = model;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setError(Boolean listVisible) {
        // The value is stored in listVisible, and bit 2 drives only the title's visibility.
        this.listVisible = listVisible;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setLoading(Boolean bannerVisible) {
        // The value is stored in bannerVisible, and bit 1 drives only the progress bar's
        // visibility.
        this.bannerVisible = bannerVisible;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = -1;
}
