// Stands in for the Google Mobile Ads SDK: initialization run on the deferred executor.
package adsinit;

import android.content.Context;

public final class ExecutorInitTask implements Runnable {
    private final AdsSettingManager manager;
    private final Context context;

    public ExecutorInitTask(AdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
