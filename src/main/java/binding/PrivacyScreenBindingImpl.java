/*
 * Binds the privacy screen, whose layout has a toolbar and a web view but no variables. The
 * constructor maps the views into slots and clears the root's tag. It then tags the root with this
 * binding and requests one pass, which only clears the dirty flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.PrivacyScreenBinding;

import whatsapp.web.wallpaper.theme.R;

/**
 * Dirty bits: 1 initial bind; nothing is bound, so a pass only clears it.
 */
public final class PrivacyScreenBindingImpl extends PrivacyScreenBinding {
    /**
     * Maps each view id to its slot, so mapBindings finds these two views by id rather than by
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }
    public PrivacyScreenBindingImpl(DataBindingComponent c, View v) {
        // Three slots: root 0, toolbar 1, web view 2.
        this(c, v, ViewDataBinding.mapBindings(v, 3, sViewsWithIds));
    }
    private PrivacyScreenBindingImpl(DataBindingComponent c, View v, Object[] bindings) {
        super(c, v, (Toolbar) bindings[1],
                (WebView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag((Object)null);
        v.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    @Override public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    /**
     * True only between construction and that single pass.
     */
    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    public long mDirtyFlags = -1;
}
