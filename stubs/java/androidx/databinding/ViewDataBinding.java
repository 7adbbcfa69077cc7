// Stands in for the data binding runtime's ViewDataBinding (not served by any registry).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPosted;
    private final Runnable rebind = () -> {
        synchronized (this) {
            rebindPosted = false;
        }
        executePendingBindings();
    };

    public ViewDataBinding(Object bindingComponent, View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    /** Would notify property observers; none are ever registered. */
    public void notifyChange() {
    }

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /** Posts one executePendingBindings on the main looper; repeated calls before it runs share it. */
    public void requestRebind() {
        // The lifecycle owner is never read; the library skips the rebind while its owner is not
        // started.
        synchronized (this) {
            if (rebindPosted) return;
            rebindPosted = true;
        }
        main.post(rebind);
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public static boolean safeUnbox(Boolean b) {
        return b != null && b;
    }

    /** Maps the views under root into slots: "layout/..._0" tag -> 0, "binding_N" tag -> N, ids in viewsWithIds -> their slot. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith("layout/") && ((String) tag).endsWith("_0")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring(8));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) map(group.getChildAt(i), bindings, viewsWithIds);
        }
    }
}
