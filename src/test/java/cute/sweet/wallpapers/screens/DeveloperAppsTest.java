/*
 * Checks the DeveloperApps screen against the stub server. The screen loads the app list and shows
 * three apps, and tapping one asks whether to open its store page: View starts an ACTION_VIEW
 * intent, while No starts nothing. The home button finishes the activity. A second test holds the
 * load open with a socket that never answers, so it can see the progress state, then waits for the
 * failure text.
 */
package cute.sweet.wallpapers.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import cute.sweet.wallpapers.Screens;
import cute.sweet.wallpapers.StubServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.stream.Collectors;

import model.AppItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeveloperAppsTest {
    @Before
    public void serve() throws Exception {
        StubServer.start();
    }

    /**
     * The row carries the click listener, so the click goes to the name's parent rather than to
     * the text view itself.
     */
    private static void tap(DeveloperApps activity, String name) {
        ((View) Screens.findText(activity.getWindow().getDecorView(), name).getParent()).performClick();
        // Idling runs the posted work, so the dialog is showing before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsActiveAppsAndOpensTheirStorePage() throws Exception {
        DeveloperApps activity = Robolectric.buildActivity(DeveloperApps.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The list arrives from a background load, so the test waits until one of its names is
        // shown.
        Screens.waitFor(() -> Screens.findText(root, "Love Quotes") != null);
        assertEquals("Developer Apps", activity.getSupportActionBar().getTitle());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals("[Cute Stickers, Love Quotes, Kawaii Keyboard]",
                activity.appItems.stream().map(AppItem::getName).collect(Collectors.toList()).toString());
        // Once the list has loaded, both the progress bar and the title are hidden.
        assertEquals(View.GONE, activity.getBinding().progress.getVisibility());
        assertEquals(View.GONE, activity.getBinding().title.getVisibility());

        tap(activity, "Cute Stickers");
        assertTrue(Screens.findText(Screens.dialog().getWindow().getDecorView(),
                "Would you like to view the Cute Stickers in PlayStore?") != null);
        Screens.clickInDialog("View");
        assertNull(Screens.dialog());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The intent's data points at the store page for the tapped app's package id.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cutestickers", store.getDataString());

        tap(activity, "Love Quotes");
        Screens.clickInDialog("No");
        assertNull(Screens.dialog());
        // No dismisses the dialog without starting anything.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsProgressWhileLoadingAndErrorTextWhenItFails() throws Exception {
        // The stub server is stopped so that port 8000 is free for the silent socket.
        StubServer.stop();
        DeveloperApps activity;
        // A port that takes the connection but never answers keeps the load going.
        try (ServerSocket silent = new ServerSocket(8000, 5, InetAddress.getByName("127.0.0.1"))) {
            // The activity is built while the socket is still open, so the load is still pending
            // when the progress bar is checked.
            activity = Robolectric.buildActivity(DeveloperApps.class).setup().get();
            assertEquals(View.VISIBLE, activity.getBinding().progress.getVisibility());
            assertEquals(View.GONE, activity.getBinding().title.getVisibility());
        }
        // Once the try block has closed the socket, the test waits for the load to end with the
        // title shown.
        View title = activity.getBinding().title;
        Screens.waitFor(() -> title.getVisibility() == View.VISIBLE);
        // The server is restarted so that later tests find it running again.
        StubServer.start();
        // The failed load leaves "No apps found." in the title, the progress bar hidden and the
        // adapter empty.
        assertEquals("No apps found.", activity.getBinding().title.getText().toString());
        assertEquals(View.GONE, activity.getBinding().progress.getVisibility());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
