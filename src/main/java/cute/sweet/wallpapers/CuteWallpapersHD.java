/*
 * Application entry point that stores the base URL string resource, starts the ads initialization
 * unless it is already running or done, and builds, configures and starts loading a shared banner
 * ad. A state flag is checked and set under one lock. Initialization itself then runs under a
 * second lock, on the background executor, the deferred executor or the calling thread, depending
 * on two switches and the BACKGROUND_INIT flag. The banner is stored in AdManager's static field
 * and read back from there before each setup step.
 */
package cute.sweet.wallpapers;

import android.app.Application;
import android.os.RemoteException;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.util.ArrayList;

import adsinit.AdsSettingManager;
import adsinit.BackgroundInitTask;
import adsinit.ExecutorInitTask;
import adsinit.FlagRegistry;
import adsinit.InitCallback;

import app.ads.AdManager;
import app.ads.BannerListener;

import adsinternal.AdapterFactory;
import adsinternal.AdsExecutors;
import adsinternal.AdsLog;
import adsinternal.Flags;
import adsinternal.InitSwitches;

import whatsapp.web.wallpaper.theme.R;

public final class CuteWallpapersHD extends Application {

    /**
     * Static, so the list lives for the whole process and is shared by every class that uses it.
     */
    public static ArrayList unlockedItems = new ArrayList<>();
    /**
     * Holds null until onCreate copies it from R.string.baseUrl.
     */
    public static String baseUrl;

    @Override
    public final void onCreate() {
        super.onCreate();
        String string = getString(R.string.baseUrl);
        Intrinsics.checkNotNullExpressionValue(string, "application.getString(R.string.baseUrl)");
        baseUrl = string;
        AdsSettingManager manager = AdsSettingManager.getInstance();
        // Only the first call starts the ads initialization
        boolean started;
        // The check and the flag update happen together under stateLock, so two callers cannot
        // both see started as false.
        synchronized (manager.stateLock) {
            started = manager.initializing || manager.initialized;
            if (!started) {
                manager.initializing = true;
            }
        }
        if (!started) {
            synchronized (manager.settingsLock) {
                try {
                    // A RemoteException from binding the service or from registering the listener
                    // and factory is only logged, and initialization still continues below.
                    manager.ensureService(this);
                    manager.settingService.registerInitListener(new InitCallback(manager));
                    manager.settingService.setAdapterFactory(new AdapterFactory());
                    manager.configuration.getClass();
                    manager.configuration.getClass();
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                Flags.init(this);
                // Both branches need the BACKGROUND_INIT flag, and the onBackground switch is
                // tested first, so when both switches are on the background executor wins.
                if ((Boolean) InitSwitches.onBackground.value()
                        && (Boolean) FlagRegistry.INSTANCE.flags.get(Flags.BACKGROUND_INIT)) {
                    AdsLog.info("Initializing on bg thread");
                    AdsExecutors.background.execute(new BackgroundInitTask(manager, this));
                } else if ((Boolean) InitSwitches.onExecutor.value()
                        && (Boolean) FlagRegistry.INSTANCE.flags.get(Flags.BACKGROUND_INIT)) {
                    AdsExecutors.deferred.execute(new ExecutorInitTask(manager, this));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    manager.startInitialization(this);
                }
            }
        }
        AdView bannerView = new AdView(this);
        AdManager.bannerView = bannerView;
        bannerView.setAdSize(AdSize.BANNER);
        BaseAdView view = AdManager.bannerView;
        // A null field is reported as an uninitialized bannerView property and then thrown.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerView");
            throw null;
        }
        view.setAdUnitId(getString(R.string.admob_banner));
        view = AdManager.bannerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerView");
            throw null;
        }
        view.loadAd(new AdRequest(new AdRequest.Builder()));
        view = AdManager.bannerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerView");
            throw null;
        }
        view.setAdListener(new BannerListener());
        AdManager.prepareAds(this);
        AdManager.preloadAds(this);
    }

}
