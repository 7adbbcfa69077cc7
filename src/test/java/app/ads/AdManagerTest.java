/*
 * Robolectric tests of AdManager's interstitial counting, store-page prompts, banner moving and
 * rewarded-ad lifecycle. Each test starts with a fresh BaseActivity, a counter of -1, no
 * interstitial and no progress dialog. The show helper idles the main looper so that any posted
 * work already due runs.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import base.BaseActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import dialogs.DialogHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final AdManager ads = AdManager.INSTANCE;
    private BaseActivity activity;

    @Before
    public void reset() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ads.setAdCounter(-1);
        ads.setInterstitialAd(null);
        DialogHelper.progressDialog = null;
    }

    private void show(boolean forced) {
        AdManager.showInterstitialAd(activity, forced);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialShowsOnEvenCountsOrForcedAfterOneSecondOfProgress() {
        // The first call shows no progress dialog but leaves an interstitial loaded.
        show(false);
        assertNull(DialogHelper.progressDialog);
        InterstitialAd ad = ads.getInterstitialAd();
        assertNotNull(ad);
        show(false);
        assertNull(DialogHelper.progressDialog);
        show(false);
        Dialog progress = DialogHelper.progressDialog;
        assertTrue(progress.isShowing());
        // At 999 ms the dialog and the same ad are still there. The next 1 ms reaches the 1 s
        // delay, when the runnable dismisses the dialog, shows the ad and loads a different one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(progress.isShowing());
        assertSame(ad, ads.getInterstitialAd());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(progress.isShowing());
        assertNotNull(ads.getInterstitialAd());
        assertNotSame(ad, ads.getInterstitialAd());
        // The forced call shows a new progress dialog, and the static field now points to it.
        show(true);
        assertNotSame(progress, DialogHelper.progressDialog);
        assertTrue(DialogHelper.progressDialog.isShowing());
        AdManager.showInterstitialAd(null, false);
        // -1 plus five calls gives 4, so the forced call and the null-activity call are counted
        // too.
        assertEquals(4, ads.getAdCounter());
        // No store page was opened anywhere in this run.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storePageOpensAtOddMultiplesOfFifteen() {
        ads.setAdCounter(13);
        // Starting from 13, the two calls reach 14 and 15; at 15 the store page opens.
        show(false);
        show(false);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        // 30 is a multiple of 15 but even, so no store page opens; being even, it shows the
        // progress dialog instead.
        ads.setAdCounter(29);
        show(false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(DialogHelper.progressDialog.isShowing());
    }

    @Test
    public void attachBannerMovesTheOneBanner() {
        RelativeLayout first = new RelativeLayout(activity), second = new RelativeLayout(activity);
        ads.attachBanner(first);
        assertSame(first, AdManager.bannerView.getParent());
        // Moving the single banner view removes it from first, which is left with no children.
        ads.attachBanner(second);
        assertSame(second, AdManager.bannerView.getParent());
        assertEquals(0, first.getChildCount());
    }

    @Test
    public void aShownRewardedAdIsDroppedAndTheNextLoaded() {
        List<String> got = new ArrayList<>();
        ads.loadRewardedAd(activity);
        RewardedAd ad = ads.getRewardedAd();
        AdManager.showRewardedAd(activity, "10", got::add);
        assertEquals(List.of("10"), got);
        // Showing earned the reward, and the paid event dropped the ad and loaded another.
        assertNotNull(ads.getRewardedAd());
        assertNotSame(ad, ads.getRewardedAd());
        ad = ads.getRewardedAd();
        // With a null activity nothing is shown and no result is added.
        AdManager.showRewardedAd(null, "20", got::add);
        assertEquals(1, got.size());
        // Showing that ad directly still fires its paid event, which drops it, and no successor is
        // held afterwards.
        ad.show(activity, reward -> { });
        assertNull(ads.getRewardedAd());
    }
}
