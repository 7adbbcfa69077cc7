package app.ads

import android.app.Activity
import android.util.Log
import base.BaseActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import dialogs.DialogHelper
import listeners.StringResultCallback

/** Runs 1 s after the progress dialog: dismisses it, shows the interstitial and loads the next one. */
class InterstitialAdRunnable(private val activity: Activity) : Runnable {
    override fun run() {
        DialogHelper.progressDialog?.dismiss()
        // If no ad is loaded, show is skipped, but the next load below still starts.
        AdManager.interstitialAd?.show(activity)
        // Cleared after show so the same ad is never shown twice.
        AdManager.interstitialAd = null
        AdManager.loadInterstitialAd(activity)
    }
}

/** A shown rewarded ad is used up: it is dropped and the next one loaded. */
class PaidEventListener(private val activity: BaseActivity?) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // The paid event marks the ad as used. With a null activity, the ad is dropped but no new
        // one is loaded.
        AdManager.rewardedAd = null
        activity?.let { AdManager.loadRewardedAd(it) }
    }
}

class RewardEarnedListener(private val callback: StringResultCallback?, private val itemId: String) :
    OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        // The item id is reported only here, once the reward is earned. A null callback drops it.
        callback?.onResult(itemId)
    }
}

class BannerListener : AdListener() {
    override fun onAdLoaded() {
        // Logging only; a failed banner is not retried here.
        Log.d(AdManager.TAG, "Banner loaded")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d(AdManager.TAG, "Banner failed: $error")
    }
}
