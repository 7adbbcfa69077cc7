/*
 * Passes each refresh gesture to the MainActivity it was built with, and holds that activity as
 * long as the layout holds the listener.
 */
package cute.sweet.wallpapers.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cute.sweet.wallpapers.screens.MainActivity;

/**
 * Pull to refresh reloads the wallpaper list.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MainActivity activity;

    public RefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.loadItems();
    }
}
