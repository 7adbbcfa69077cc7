/*
 * Drives the wallpaper grid of MainActivity against the stub server to check the unlock flow.
 * Tapping a locked cell asks whether to watch a rewarded video. Choosing Unlock records the id in
 * CuteWallpapersHD.unlockedItems and hides the lock, and tapping an unlocked cell starts
 * DpDetailsScreen at its index. Each test starts with an empty unlock list, a freshly loaded grid
 * and a loaded rewarded ad. The helpers scroll a cell into view before reading it, because the
 * grid keeps view holders only for laid-out positions.
 */
package cute.sweet.wallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import binding.ItemDetailsRowBindingImpl;
import cute.sweet.wallpapers.screens.DpDetailsScreen;
import cute.sweet.wallpapers.screens.MainActivity;
import details.adapter.ThemeListAdapter;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import whatsapp.web.wallpaper.theme.R;

/**
 * The 2000dp-high screen qualifier lets many grid rows be laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class UnlockTest {
    private MainActivity activity;

    @Before
    public void load() throws Exception {
        StubServer.start();
        // The unlock list is static, so it is cleared here; otherwise unlocks from earlier tests
        // would carry over.
        CuteWallpapersHD.unlockedItems.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A rewarded ad must be loaded, because without one Unlock shows a toast instead, as
        // withNoRewardedAdLoadedAToastSaysSo shows.
        AdManager.INSTANCE.loadRewardedAd(activity);
        // The progress bar goes GONE once the list load from the stub server has finished.
        Screens.waitFor(() -> activity.binding.progress.getVisibility() == View.GONE);
    }

    private int index(String id) {
        // Searches the list by id and returns -1 when the id is absent, which would leave cell
        // with no holder to return.
        for (int i = 0; i < activity.getItems().size(); i++) if (activity.getItems().get(i).getId().equals(id)) return i;
        return -1;
    }

    /** The grid cell of the wallpaper with this id, scrolled into view. */
    private ThemeListAdapter.DetailsViewHolder cell(String id) {
        RecyclerView list = activity.binding.recyclerView;
        // findViewHolderForAdapterPosition gives null for positions that aren't laid out, so the
        // grid scrolls to the cell and the looper runs before the lookup.
        list.scrollToPosition(index(id));
        settle();
        return (ThemeListAdapter.DetailsViewHolder) list.findViewHolderForAdapterPosition(index(id));
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private int lock(String id) {
        // Returns the lock overlay's visibility: VISIBLE while the item is locked, GONE once it is
        // unlocked.
        return ((ItemDetailsRowBindingImpl) cell(id).getBinding()).lock.getVisibility();
    }

    private void tap(String id, String button) {
        cell(id).itemView.performClick();
        settle();
        // A null button leaves any dialog open so the caller can inspect it.
        if (button != null) Screens.clickInDialog(button);
    }

    private void assertOpened(String id) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DpDetailsScreen.class.getName(), intent.getComponent().getClassName());
        // The detail screen learns which wallpaper to show from the "Sel Index" extra, which holds
        // the item's position in the list.
        assertEquals(index(id), intent.getIntExtra("Sel Index", -1));
    }

    @Test
    public void unlockThenOpen() {
        // Item 10 is locked, so the tap shows the dialog and opens nothing.
        tap("10", null);
        View dialog = Screens.dialog().getWindow().getDecorView();
        for (String text : new String[] {"Unlock?", "Would you like to unlock the wallpaper by watching Reward Video?", "No"})
            assertNotNull(text, Screens.findText(dialog, text));
        Screens.clickInDialog("Unlock");
        assertNull(Screens.dialog());
        assertEquals(List.of("10"), CuteWallpapersHD.unlockedItems);
        assertEquals(View.GONE, lock("10"));
        // Unlocking only hides the lock; nothing opens until the cell is tapped again.
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap("10", null);
        assertNull(Screens.dialog());
        assertOpened("10");
    }

    @Test
    public void noLeavesItLocked() {
        tap("10", "No");
        assertNull(Screens.dialog());
        assertTrue(CuteWallpapersHD.unlockedItems.isEmpty());
        assertEquals(View.VISIBLE, lock("10"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withNoRewardedAdLoadedAToastSaysSo() {
        // With the rewarded ad dropped, Unlock falls back to the no_rewards toast and the item
        // stays locked.
        AdManager.INSTANCE.setRewardedAd(null);
        tap("10", "Unlock");
        assertEquals(activity.getString(R.string.no_rewards), ShadowToast.getTextOfLatestToast());
        assertTrue(CuteWallpapersHD.unlockedItems.isEmpty());
        assertEquals(View.VISIBLE, lock("10"));
    }

    @Test
    public void aSecondUnlockWorksLikeTheFirst() {
        tap("10", "Unlock");
        tap("20", "Unlock");
        assertEquals(List.of("10", "20"), CuteWallpapersHD.unlockedItems);
        assertEquals(View.GONE, lock("20"));
        // The second unlock is appended after the first, and item 30 stays locked.
        assertEquals(View.VISIBLE, lock("30"));
    }

    @Test
    public void anUnlockedWallpaperOpensAtItsIndex() {
        // Item 11 has no lock, so a tap opens it straight away without a dialog.
        tap("11", null);
        assertNull(Screens.dialog());
        assertOpened("11");
        // The list reaches DpDetailsScreen through its static wallpapers, so an index means the
        // same item on both screens.
        assertEquals("11", DpDetailsScreen.wallpapers.get(index("11")).getId());
        // A click with something that isn't a DpItem neither shows a dialog nor starts an
        // activity.
        activity.onItemClick("not a wallpaper");
        assertNull(Screens.dialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
