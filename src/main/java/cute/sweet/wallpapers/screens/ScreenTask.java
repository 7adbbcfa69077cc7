package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;

import cute.sweet.wallpapers.screens.MainActivity;

/**
 * A task posted by a screen; the case says which.
 */
public final class k2_2 implements Runnable {
    public final int a;
    public final Object b;

    public k2_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (a) {
            case 1:
                // the splash is over: open the wallpaper list and leave the splash
                Activity splash = (Activity) b;
                splash.startActivity(new Intent(splash, MainActivity.class));
                splash.finish();
                break;
        }
    }
}
