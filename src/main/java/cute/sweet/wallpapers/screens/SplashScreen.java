package cute.sweet.wallpapers.screens;

import android.os.Bundle;

import base.BaseActivity;

import whatsapp.web.wallpaper.theme.R;

/**
 * 启动界面
 */
public final class SplashScreen extends BaseActivity {

    public static final int launchDelay;

    static {
        launchDelay = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        // Posts the ScreenTask 3000 ms after creation. The launchDelay field is not used for this
        // delay.
        handler.postDelayed(new ScreenTask(1, this), 3000L);
    }
}
