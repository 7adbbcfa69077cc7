/*
 * Activity that lists app items loaded through the API client and asks whether to view a chosen
 * item in the Play Store. onCreate inflates the data-bound layout, sets up the toolbar with a
 * title and back button, and binds an adapter over appItems. It then turns on the loading state,
 * clears the list and enqueues the request, whose callback receives this activity.
 * showPlayStoreDialog is the entry point for a chosen item and asks for confirmation before
 * anything else happens.
 */
package cute.sweet.wallpapers.screens;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.ActionBar;

import app.binding.ThemeListBinding;

import adapters.AppItemAdapter;

import cute.sweet.wallpapers.network.ApiClient;

import model.AppItem;

import app.screens.callbacks.DeveloperAppDialogHandler;
import app.screens.callbacks.DeveloperAppsResponseCallback;
import base.BaseActivity;

import dialogs.DialogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

import whatsapp.web.wallpaper.theme.R;

/**
 * 开发者App显示的界面
 */
public final class DeveloperApps extends BaseActivity {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    @Override
    public final void showPlayStoreDialog(Serializable serializable) {
        // Values that are not AppItem are ignored and no dialog appears; the handler receives the
        // original serializable, not the cast item.
        if (serializable instanceof AppItem) {
            AppItem appItem = (AppItem) serializable;
            DialogHelper.showConfirmDialog(this, appItem.getName(),
                    "Would you like to view the " + appItem.getName() + " in PlayStore?",
                    "View", "No", new DeveloperAppDialogHandler(this, serializable));
        }

    }

    public ThemeListBinding binding;
    /**
     * Final, so onCreate clears it in place rather than replacing it.
     */
    public final ArrayList<AppItem> appItems = new ArrayList<>();
    public AppItemAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent leaves the layout detached; setContentView below then
        // attaches its root.
        ThemeListBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.activity_developer_apps, null, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(this))");
        binding = inflate;
        getBinding().setLifecycleOwner(this);
        setContentView(getBinding().getRoot());
        Toolbar toolbar = getBinding().toolbar;
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Each action bar call is guarded, because getSupportActionBar() may return null, and the title and back
        // button are then skipped.
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.dev_apps));
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        adapter = new AppItemAdapter(appItems, this);
        ThemeListBinding themeBinding = getBinding();
        AppItemAdapter itemAdapter = adapter;
        // The adapter was assigned just above, so these null checks pass; a null would throw as an
        // uninitialized adapter.
        if (itemAdapter != null) {
            themeBinding.setModel(itemAdapter);
            // Loading is switched on before the request is sent; the response callback gets this
            // activity.
            getBinding().setLoading(true);
            appItems.clear();
            RecyclerView.Adapter itemAdp = adapter;
            if (itemAdp != null) {
                itemAdp.notifyDataSetChanged();
                ApiClient.service.getAppItems()
                        .enqueue((Callback<List<AppItem>>) (Callback) new DeveloperAppsResponseCallback(this));
                // Returns here on the normal path, so the throws below run only when there is no
                // adapter.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Throws if called before onCreate has assigned binding.
     */
    public final ThemeListBinding getBinding() {
        ThemeListBinding current = binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
