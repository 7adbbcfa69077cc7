/*
 * Checks under Robolectric that MainActivity's privacy menu item starts PrivacyScreen. That screen
 * should title its bar with an up arrow, load the privacy page in a JavaScript-enabled WebView,
 * keep followed links in that view and finish on home.
 */
package cute.sweet.wallpapers.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import cute.sweet.wallpapers.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import whatsapp.web.wallpaper.theme.R;

@RunWith(RobolectricTestRunner.class)
public class PrivacyScreenTest {
    @Test
    public void mainMenuOpensPrivacyPageWhichKeepsLinks() throws Exception {
        StubServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.privacy_policy);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyScreen.class.getName(), open.getComponent().getClassName());
        // Robolectric only records the started intent, so the test builds PrivacyScreen itself
        // from that intent.
        PrivacyScreen activity = Robolectric.buildActivity(PrivacyScreen.class, open).setup().get();
        assertEquals("Cute Wallpapers HD", activity.getSupportActionBar().getTitle());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        WebView web = activity.getBinding().webView;
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The cast fails unless the WebView's client is a PrivacyWebClient.
        PrivacyWebClient client = (PrivacyWebClient) shadowOf(web).getWebViewClient();
        assertEquals("http://127.0.0.1:8000/privacy.html", shadowOf(web).getLastLoadedUrl());

        // Returning true means the client handled the link itself; the next check shows it loaded
        // the link into the same view.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:8000/contact.html"));
        assertEquals("http://127.0.0.1:8000/contact.html", shadowOf(web).getLastLoadedUrl());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
