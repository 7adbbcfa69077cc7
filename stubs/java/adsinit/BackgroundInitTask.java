// Stands in for the Google Mobile Ads SDK: initialization run on a background thread.
package adsinit;

import android.content.Context;

public class BackgroundInitTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public BackgroundInitTask(AdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
