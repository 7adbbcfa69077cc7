/*
 * Binds the theme list screen. setModel, setError and setLoading store their value, mark a dirty
 * bit and request a rebind. executeBindings turns the two Booleans into visibilities and installs
 * the adapter. A true loading value shows the progress bar, a true error value shows the title,
 * and null or false hides either view; bits are 1 loading, 2 error, 4 model and 8 the initial
 * bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AppItemAdapter;

import whatsapp.web.wallpaper.theme.R;

public final class ThemeListBindingImpl extends ThemeListBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.da_tool_bar, 4);
        sViewsWithIds.put(R.id.banner, 5);
    }
    public final RecyclerView recyclerView;
    public ThemeListBindingImpl(DataBindingComponent c, View v) {
        // Six slots: root ConstraintLayout 0, recyclerView 1, progress 2 and title 3 come from
        // tags, and toolbar 4 and banner 5 come from the id table.
        this(c, v, ViewDataBinding.mapBindings(v, 6, sViewsWithIds));
    }
    private ThemeListBindingImpl(DataBindingComponent c, View v, Object[] bindings) {
        // Only views located through tags have their tags cleared below; the toolbar is found by
        // id.
        super(c, v, (Toolbar) bindings[4],
                (AppCompatTextView) bindings[3],
                (ProgressBar) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag((Object)null);
        this.title.setTag((Object)null);
        this.progress.setTag((Object)null);
        v.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 8 is in all three masks (9, 0xa, 0xc), so the first bind sets every view.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    @Override public final void executeBindings() {
        long dirtyFlags;
        // Zeroing the flags under the lock lets a concurrent setter re-mark its bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean bannerVisible = this.bannerVisible;
        int progressVisibility = 0;
        Boolean listVisible = this.listVisible;
        int titleVisibility = 0;
        AppItemAdapter modelVal = this.model;
        int listVisibleGone = 8;
        // Mask 9 joins the loading bit 1 with the initial bit. For example, setLoading(true) sets
        // bit 1 and progressVisibility becomes 0 (View.VISIBLE); false or null gives 8
        // (View.GONE).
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
            // safeUnbox maps null to false, so setError(null) hides the title just as false does.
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
        // Mask 0xc sets the adapter on the first bind and again after every setModel, null
        // included.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.recyclerView.setAdapter(modelVal);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.title.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 9L) != 0L) {
            this.progress.setVisibility(progressVisibility);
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
    @Override public final void setModel(AppItemAdapter model) {
        this.model = model;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setError(Boolean listVisible) {
        // The value is stored in listVisible and, through bit 2, controls only the title's
        // visibility.
        this.listVisible = listVisible;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
    @Override public final void setLoading(Boolean bannerVisible) {
        // The value is stored in bannerVisible and, through bit 1, controls only the progress
        // bar's visibility.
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
