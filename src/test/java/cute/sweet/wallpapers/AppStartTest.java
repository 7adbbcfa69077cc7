package cute.sweet.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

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
        assertNotNull(AdManager.bannerView);

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        TextView name = findText(splash.getWindow().getDecorView(), splash.getString(R.string.app_name));
        assertNotNull(name);
    }

    static TextView findText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
