package base;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import cute.sweet.wallpapers.screens.PrivacyScreen;

import java.io.Serializable;

import listener.WallpaperItemListener;

import whatsapp.web.wallpaper.theme.R;

/**
 * Every screen's base: the main-thread handler, item clicks, home-up and the main menu.
 */
public class BaseActivity extends AppCompatActivity implements WallpaperItemListener {

    /**
     * Tied to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * A clicked item goes to both; each override checks the item's type.
     */
    @Override
    public final void onItemClick(Serializable item) {
        // Both hooks get every item, the unlock one first. Each subclass ignores the types it does
        // not handle.
        requestUnlock(item);
        showPlayStoreDialog(item);
    }

    public void requestUnlock(Serializable item) {
    }

    public void showPlayStoreDialog(Serializable item) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // The privacy page opens on top, and this screen stays in the back stack.
        if (item.getItemId() == R.id.privacy_policy) {
            startActivity(new Intent(this, PrivacyScreen.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
