// Stands in for the Google Mobile Ads SDK: its executors.
package adsinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor deferred = Executors.newSingleThreadExecutor();
}
