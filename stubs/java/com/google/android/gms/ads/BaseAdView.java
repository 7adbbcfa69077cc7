// Stands in for the Google Mobile Ads SDK: the banner base view (loads at once, shows nothing).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    private AdListener listener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No size or unit ID check here; the SDK throws without them.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) listener.onAdLoaded();
    }
}
