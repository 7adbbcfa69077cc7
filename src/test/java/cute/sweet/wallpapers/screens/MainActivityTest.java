/*
 * Covers the splash delay, the wallpaper list MainActivity loads from the stub server, locking,
 * pull-to-refresh, the empty and failed states, and exiting with a double back press. loaded()
 * builds the activity and waits until the progress bar is hidden, which marks the end of a load.
 * The server is shared through system properties, so restore() points it back at the default
 * folder and restarts it after every test, including tests that stopped it or served a temporary
 * folder.
 */
package cute.sweet.wallpapers.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AdManager;
import app.binding.WallpaperListBindingImpl;
import binding.ItemDetailsRowBindingImpl;
import cute.sweet.wallpapers.CuteWallpapersHD;
import cute.sweet.wallpapers.Screens;
import cute.sweet.wallpapers.StubServer;
import details.adapter.ThemeListAdapter;
import model.DpItem;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void serve() throws Exception {
        StubServer.start();
        CuteWallpapersHD.unlockedItems.clear();
    }

    @After
    public void restore() throws Exception {
        // The running server reads its folder on each request, so a folder set by one test would
        // otherwise carry into the next.
        StubServer.root(null);
        StubServer.start();
    }

    private static MainActivity loaded() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.waitFor(() -> activity.binding.progress.getVisibility() == View.GONE);
        return activity;
    }

    private static int title(MainActivity activity) {
        // Returns the visibility of the title, which is shown when there is nothing to list.
        return ((WallpaperListBindingImpl) activity.binding).title.getVisibility();
    }

    @Test
    public void splashOpensTheListAfterThreeSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // At 2.9 s the splash is still up; another 0.2 s passes the 3 s mark, and MainActivity is
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void showsTheActiveWallpapersInTwoColumns() throws Exception {
        MainActivity activity = loaded();
        // The stub list yields 13 items, each with status 1.
        assertEquals(13, activity.getItems().size());
        for (DpItem item : activity.getItems()) assertEquals(1, item.getStatus());
        // The loaded list is also handed to the static wallpapers list of DpDetailsScreen.
        assertEquals(activity.getItems(), DpDetailsScreen.wallpapers);
        assertEquals(13, activity.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, title(activity));

        GridLayoutManager grid = (GridLayoutManager) activity.binding.recyclerView.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        for (int i = 0; i < activity.getItems().size(); i++) {
            // Items with an empty url span both columns; every other item takes one.
            boolean header = activity.getItems().get(i).getUrl().isEmpty();
            assertEquals(header ? 2 : 1, grid.getSpanSizeLookup().getSpanSize(i));
        }
        assertSame(activity.binding.container, AdManager.bannerView.getParent());
    }

    @Test
    public void locksEveryTenthUntilUnlocked() throws Exception {
        MainActivity activity = loaded();
        ThemeListAdapter adapter = activity.adapter;
        // A fresh holder is bound by hand, so lock visibility can be checked without scrolling.
        ThemeListAdapter.DetailsViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        FrameLayout lock = ((ItemDetailsRowBindingImpl) holder.getBinding()).lock;
        for (String id : new String[] {"10", "11"}) {
            int index = -1;
            // If an id appears more than once, the last match is kept.
            for (int i = 0; i < activity.getItems().size(); i++) if (activity.getItems().get(i).getId().equals(id)) index = i;
            adapter.onBindViewHolder(holder, index);
            // Id 10 starts locked and 11 doesn't. After each id is added to unlockedItems, binding
            // again hides the lock.
            assertEquals(id.equals("10") ? View.VISIBLE : View.GONE, lock.getVisibility());
            CuteWallpapersHD.unlockedItems.add(id);
            adapter.onBindViewHolder(holder, index);
            assertEquals(View.GONE, lock.getVisibility());
        }
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        MainActivity activity = loaded();
        // Refreshing is set first so the test can see the listener clear it.
        activity.binding.swipeRefresh.setRefreshing(true);
        activity.getRefreshListener().onRefresh();
        activity.getRefreshListener().onRefresh(); // again while the first load is in flight
        // Pending bindings run now so that the progress bar's visibility reflects the refresh.
        activity.binding.executePendingBindings();
        // The refresh replaces the pull indicator with the progress bar.
        assertEquals(View.VISIBLE, activity.binding.progress.getVisibility());
        assertFalse(activity.binding.swipeRefresh.isRefreshing());
        Screens.waitFor(() -> activity.binding.progress.getVisibility() == View.GONE);
        // The extra wait and idle give the second refresh time to finish, so a count of 13 shows
        // the list was replaced rather than doubled.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, activity.getItems().size());
    }

    @Test
    public void showsTheTitleWhenTheLoadFailsOrNothingIsLeft() throws Exception {
        // With the server down, the load fails, and the title is shown with no items.
        StubServer.stop();
        MainActivity failed = loaded();
        assertEquals(View.VISIBLE, title(failed));
        assertTrue(failed.getItems().isEmpty());

        File root = Files.createTempDirectory("server").toFile();
        // The only wallpaper served has status 0 and is left out, so the list is empty and the
        // title shows again.
        Files.writeString(new File(root, "wallpapers.json").toPath(),
                "[{\"id\":\"1\",\"name\":\"Old\",\"url\":\"u\",\"imageUrl\":\"i\",\"status\":0}]");
        StubServer.root(root.getPath());
        StubServer.start();
        MainActivity empty = loaded();
        assertEquals(View.VISIBLE, title(empty));
        assertTrue(empty.getItems().isEmpty());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity activity = loaded();
        // The first back press shows a toast. After 2.1 s the window has passed, so the next press
        // only starts a new one, and a third press 1.5 s later finishes the activity.
        activity.onBackPressed();
        assertEquals("click again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
