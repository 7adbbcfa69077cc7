package cute.sweet.wallpapers.screens;

import android.os.Bundle;

import androidx.appcompat.widget.k2_2;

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
        // Posts the k2_2 task 3000 ms after creation. The launchDelay field is not used for this
        // delay.
        handler.postDelayed(new k2_2(1, this), 3000L);
    }
}
