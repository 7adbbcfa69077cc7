package compat.sdk;

import delegate.Delegate;
import delegate.LegacyDelegate;

import platformdelegate.PlatformDelegate;

import provider.DelegateProvider;

/**
 * <p> 通过 {@link SdkVersion} 匹配适合的设备版本 </p>
 */
public class SdkVersionProvider extends DelegateProvider {

    @Override
    public final Delegate createDelegate() {
        //noinspection ConstantConditions
        final boolean adapt = SdkVersion.sdkInt != null && SdkVersion.sdkInt < 24;
        return adapt ? new LegacyDelegate() : new PlatformDelegate();
    }

    /**
     * <p> Holder class, so the SDK level is only read on first use </p>
     */
    public static final class SdkVersion {

        public static final Integer sdkInt;

        static {
            // The SDK level is read through reflection, without a compile-time Android dependency
            Integer value = null;
            try {
                // Any failure during the reflective lookup is swallowed, and the value stays null.
                Class<?> buildClass = Class.forName("android.os.Build$VERSION");
                Object sdk = buildClass.getField("SDK_INT").get(null);
                if (sdk instanceof Integer) {
                    value = ((Integer) sdk);
                }
            } catch (Throwable e) {
                // Ignore...
            }

            // A missing, non-Integer or non-positive reading leaves sdkInt null, so callers must
            // handle null rather than zero.
            sdkInt = (value != null && value > 0 ? value : null);
        }
    }
}
