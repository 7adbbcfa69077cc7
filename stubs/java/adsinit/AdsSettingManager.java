// Stands in for the Google Mobile Ads SDK: its start-up manager; initialization completes at once, with no network.
package adsinit;

import android.content.Context;
import android.os.RemoteException;

import adsinternal.AdapterFactory;

public final class AdsSettingManager {
    private static final AdsSettingManager INSTANCE = new AdsSettingManager();
    public final Object stateLock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public SettingService settingService;
    public final Object configuration = new Object();

    public static AdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void ensureService(Context context) {
        if (settingService == null) settingService = new SettingService();
    }

    public void startInitialization(Context context) {
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
        }
    }

    public static final class SettingService {
        public InitCallback initListener;
        public AdapterFactory adapterFactory;

        public void registerInitListener(InitCallback listener) throws RemoteException {
            initListener = listener;
        }

        public void setAdapterFactory(AdapterFactory factory) throws RemoteException {
            adapterFactory = factory;
        }
    }
}
