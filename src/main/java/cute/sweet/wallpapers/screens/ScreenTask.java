package cute.sweet.wallpapers.screens;

import android.app.Activity;
import android.content.Intent;

/**
 * A task posted by a screen; the action says which.
 */
public final class ScreenTask implements Runnable {
    public final int action;
    public final Object target;

    public ScreenTask(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any other action does nothing. For action 1, target must be an Activity or the cast
        // throws.
        switch (action) {
            case 1:
                // the splash is over: open the wallpaper list and leave the splash
                Activity splash = (Activity) target;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                break;
        }
    }
}
