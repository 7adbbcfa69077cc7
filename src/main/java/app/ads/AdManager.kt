/*
 * Holds one AdMob interstitial and one rewarded ad in shared fields. The SDK's asynchronous load
 * callbacks fill these fields and set them back to null when a load fails, so the show methods
 * treat null as not ready. showInterstitialAd uses the running call count in adCounter to choose
 * between showing an interstitial, opening the store page or doing nothing. bannerView must be
 * assigned before attachBanner moves it into a layout.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import listeners.StringResultCallback
import base.BaseActivity
import dialogs.DialogHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import whatsapp.web.wallpaper.theme.R

object AdManager {

    val mainHandler = Handler(Looper.myLooper()!!)
    var TAG = "AdManager"

    var interstitialAd: InterstitialAd? = null
    /**
     * Starts at -1 so the first showInterstitialAd call raises it to 0, an even count that shows
     * an ad.
     */
    var adCounter: Int = -1
    var rewardedAd: RewardedAd? = null
    lateinit var bannerView: AdView


    fun loadInterstitialAd(context: Context) {
        val adUnitId = context.getString(R.string.admob_inter)
        val adRequestBuilder = AdRequest.Builder()
        val adRequest = adRequestBuilder.build()
        InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                AdManager.interstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                AdManager.interstitialAd = null
            }
        })
    }

    fun loadRewardedAd(context: Context) {
        val mRewardedAddUnitId: String = context.getString(R.string.admob_reward)
        RewardedAd.load(
            context,
            mRewardedAddUnitId,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    Log.d(TAG, "Ad was loaded.")
                    AdManager.rewardedAd = rewardedAd
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.toString())
                    rewardedAd = null
                }
            }
        )
    }

    @JvmStatic
    fun prepareAds(context: Context) = loadInterstitialAd(context)

    @JvmStatic
    fun preloadAds(context: Context) = loadRewardedAd(context)

    fun attachBanner(layout: RelativeLayout) {
        // A view can have only one parent, so it is detached from any earlier layout before
        // addView, which would otherwise throw.
        if (bannerView.parent != null) {
            (bannerView.parent as ViewGroup).removeView(bannerView)
        }
        layout.addView(bannerView)
    }


    @JvmStatic
    fun showInterstitialAd(activity: Activity?, shouldShow: Boolean) {
        // Incremented even when activity is null, so skipped calls still advance the show/skip
        // rhythm.
        adCounter++

        if (activity == null) {
            return
        }

        // Example: counts 0, 2 and 4 show an ad, and odd counts fall through; shouldShow true
        // ignores the parity. With no ad held, a load starts and nothing shows this time.
        if (shouldShow || adCounter % 2 == 0) {
            if (interstitialAd == null) {
                loadInterstitialAd(activity)
                return
            }

            DialogHelper.showProgressDialog(activity)
            // The progress dialog appears first, and the ad runnable runs 1000 ms later on
            // mainHandler.
            mainHandler.postDelayed(
                InterstitialAdRunnable(activity),
                1000
            )
            return
        }

        // Only odd counts reach here, so the store opens at 15, 45 and 75; 30 is even and takes
        // the ad branch instead.
        if (adCounter % 15 == 0) {
            DialogHelper.openPlayStore(activity, activity.packageName)
        }

    }

    @JvmStatic
    fun showRewardedAd(activity: BaseActivity?, itemId: String, callback: StringResultCallback?) {
        // The paid listener is attached whenever an ad is held, even if activity is null and
        // nothing is shown.
        rewardedAd?.setOnPaidEventListener(PaidEventListener(activity))
        activity?.let {
            if (rewardedAd != null) {
                rewardedAd?.show(
                    it,
                    RewardEarnedListener(callback, itemId)
                )
            } else {
                Log.d(TAG, "The rewarded ad wasn't ready yet.")
                Toast.makeText(
                    it,
                    it.getString(R.string.no_rewards),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
