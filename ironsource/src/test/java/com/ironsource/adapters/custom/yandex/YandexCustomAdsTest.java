/*
 * Drives the banner, interstitial and rewarded classes through their ironSource entry points
 * against StandIn, where only block "filled" has an ad, and compares the recorded listener calls
 * in order. Each test gets a fresh Activity and Calls, while StandIn is reset and refilled before
 * each test. The checks cover show before load, load, show, a no-fill load, a load cancelled by
 * releaseMemory, and configuration errors for a blank or missing block id.
 */
package com.ironsource.adapters.custom.yandex;

import android.app.Activity;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.StandIn;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ironsource.adapters.custom.yandex.Calls.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The ad classes as the ironSource SDK drives them. */
@RunWith(RobolectricTestRunner.class)
public class YandexCustomAdsTest {
    private static final NetworkSettings SETTINGS = new NetworkSettings("YandexCustom");
    /**
     * Strings in Calls' format: the method name followed by each argument's toString.
     */
    private static final String NO_SHOW = "onAdShowFailed 1001 There is no available ad to show";
    /**
     * Block "none" has no fill, so the load fails with NO_FILL and code 1001.
     */
    private static final String NO_FILL = "onAdLoadFailed ADAPTER_ERROR_TYPE_NO_FILL 1001 No ad to show for ad unit none";
    /**
     * Expected for a blank or missing blockId, which is rejected before any request is made.
     */
    private static final String INVALID = "onAdLoadFailed ADAPTER_ERROR_TYPE_INTERNAL 1002 Invalid ad configuration";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Calls calls = new Calls();

    private static AdData block(String blockId) {
        return new AdData(Collections.singletonMap("blockId", blockId));
    }

    @Before
    public void fill() {
        StandIn.reset();
        // Fills "filled" for every format; a rewarded ad gives 5 coins.
        StandIn.fillRewarded("filled", 5, "coins");
    }

    @Test
    public void bannerHandsOverItsViewAndDestroyReleasesIt() {
        YandexCustomBanner banner = new YandexCustomBanner(SETTINGS);
        banner.loadAd(block("filled"), activity, ISBannerSize.BANNER, calls.of(BannerAdListener.class));
        idle();
        // The first recorded call is onAdLoadSuccess, and its first argument is the banner view.
        BannerAdView view = (BannerAdView) calls.args.get(0)[0];
        view.performClick();
        banner.destroyAd(block("filled"));
        // A click after destroyAd adds nothing, which is why onAdClicked and onAdLeftApplication
        // appear only once.
        view.performClick();

        assertEquals(List.of("onAdLoadSuccess", "onAdClicked", "onAdLeftApplication"), calls.list);
        assertEquals("6.3.0.0", StandIn.<AdRequest>lastRequest("filled").getParameters().get("adapter_version"));
        // ISBannerSize.BANNER maps to a 320x50 dp view.
        assertEquals(320, view.getAdSize().getWidth());
        assertEquals(50, view.getAdSize().getHeight());
    }

    @Test
    public void interstitialLoadsShowsFailsAndGoesQuietAfterRelease() {
        YandexCustomInterstitial ad = new YandexCustomInterstitial(SETTINGS);
        InterstitialAdListener listener = calls.of(InterstitialAdListener.class);
        // Showing before any load fails with NO_SHOW, which is recorded before the load's success.
        ad.showAd(block("filled"), listener);
        ad.loadAd(block("filled"), activity, listener);
        idle();
        assertTrue(ad.isAdAvailable(block("filled")));
        ad.showAd(block("filled"), listener);
        idle();
        // A shown ad is consumed, so it is no longer available.
        assertFalse(ad.isAdAvailable(block("filled")));
        ad.loadAd(block("none"), activity, listener);
        idle();
        // Calling releaseMemory before idle drops this pending load, so no second onAdLoadSuccess
        // follows NO_FILL.
        ad.loadAd(block("filled"), activity, listener);
        ad.releaseMemory();
        idle();

        assertEquals(List.of(NO_SHOW, "onAdLoadSuccess", "onAdShowSuccess", "onAdOpened", "onAdClosed", NO_FILL),
                calls.list);
        // Interstitial requests use AdRequestConfiguration and banner requests use AdRequest; both
        // carry the adapter version.
        assertEquals("6.3.0.0",
                StandIn.<AdRequestConfiguration>lastRequest("filled").getParameters().get("adapter_version"));
        assertFalse(ad.isAdAvailable(block("filled")));
    }

    @Test
    public void rewardedLoadsShowsRewardsFailsAndGoesQuietAfterRelease() {
        YandexCustomRewardedVideo ad = new YandexCustomRewardedVideo(SETTINGS);
        RewardedVideoAdListener listener = calls.of(RewardedVideoAdListener.class);
        ad.showAd(block("filled"), listener);
        ad.loadAd(block("filled"), activity, listener);
        idle();
        assertTrue(ad.isAdAvailable(block("filled")));
        ad.showAd(block("filled"), listener);
        idle();
        ad.loadAd(block("none"), activity, listener);
        idle();
        ad.loadAd(block("filled"), activity, listener);
        ad.releaseMemory();
        idle();

        // Same sequence as the interstitial, plus onAdRewarded between opened and closed.
        assertEquals(List.of(NO_SHOW, "onAdLoadSuccess", "onAdShowSuccess", "onAdOpened", "onAdRewarded",
                "onAdClosed", NO_FILL), calls.list);
        assertFalse(ad.isAdAvailable(block("filled")));
    }

    @Test
    public void blankOrMissingBlockIdIsAConfigurationErrorAndRequestsNothing() {
        // A whitespace-only id and an absent key are both rejected.
        for (AdData data : List.of(block("  "), new AdData(Collections.emptyMap()))) {
            new YandexCustomBanner(SETTINGS).loadAd(data, activity, ISBannerSize.BANNER, calls.of(BannerAdListener.class));
            new YandexCustomInterstitial(SETTINGS).loadAd(data, activity, calls.of(InterstitialAdListener.class));
            new YandexCustomRewardedVideo(SETTINGS).loadAd(data, activity, calls.of(RewardedVideoAdListener.class));
        }
        idle();
        // Two AdData values times three formats gives six INVALID failures.
        assertEquals(Collections.nCopies(6, INVALID), calls.list);
        // Neither id reached StandIn as a request.
        assertNull(StandIn.lastRequest("  "));
        assertNull(StandIn.lastRequest(null));
    }
}
