// Stands in for the Google Mobile Ads SDK: its flag names and their set-up.
package adsinternal;

import android.content.Context;

import adsinit.FlagRegistry;

public final class Flags {
    public static final String BACKGROUND_INIT = "background_init";

    public static void init(Context context) {
        FlagRegistry.INSTANCE.flags.put(BACKGROUND_INIT, false);
    }
}
