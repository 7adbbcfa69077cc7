/*
 * Starts the application under Robolectric and checks that onCreate sets up ads: the settings
 * manager reports itself initialized, and the banner, interstitial and rewarded ads all exist. It
 * then builds the splash screen and looks for the app name among its visible texts.
 */
package cute.sweet.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import adsinit.AdsSettingManager;
import app.ads.AdManager;
import cute.sweet.wallpapers.screens.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import whatsapp.web.wallpaper.theme.R;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartsAndSplashShowsItsLayout() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CuteWallpapersHD);
        assertEquals("http://127.0.0.1:8000/", CuteWallpapersHD.baseUrl);
        // Both ads are cleared first, so the non-null checks below can pass only if onCreate loads
        // them again.
        AdManager.INSTANCE.setInterstitialAd(null);
        AdManager.INSTANCE.setRewardedAd(null);
        // onCreate is called by hand here, after the runner has already created the application,
        // as the instanceof check shows.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(AdsSettingManager.getInstance().initialized);
        assertNotNull(AdManager.bannerView);
        assertNotNull(AdManager.INSTANCE.getInterstitialAd());
        assertNotNull(AdManager.INSTANCE.getRewardedAd());

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // findText skips views that aren't visible, so this passes only if the name is actually
        // shown.
        TextView name = Screens.findText(splash.getWindow().getDecorView(), splash.getString(R.string.app_name));
        assertNotNull(name);
    }
}
