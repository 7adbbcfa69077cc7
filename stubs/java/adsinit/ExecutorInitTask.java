// Stands in for the Google Mobile Ads SDK: the same initialization, run on the deferred executor.
package adsinit;

import android.content.Context;

public final class ExecutorInitTask extends BackgroundInitTask {
    public ExecutorInitTask(AdsSettingManager manager, Context context) {
        super(manager, context);
    }
}
