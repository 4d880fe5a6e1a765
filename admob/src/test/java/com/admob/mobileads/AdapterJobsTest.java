/*
 * Runs each format through the adapters as AdMob would and checks the callback sequence recorded
 * in calls.log. StandIn is reset before each test, and adapters are made by reflection with no-arg
 * constructors. Loads use the application context and shows an activity. Every check on callbacks
 * follows idle(), because callbacks from posted work arrive only on the main looper. The last
 * tests cover the adapter info map and the integrity-check provider.
 */
package com.admob.mobileads;

import static com.admob.mobileads.Calls.idle;
import static com.admob.mobileads.Calls.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.admob.mobileads.base.AdMobAdapterInfo;
import com.admob.mobileads.base.AdapterInfo;
import com.admob.mobileads.base.AdapterInfoProvider;
import com.admob.mobileads.nativeads.view.RatingView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.StandIn;
import com.yandex.mobile.ads.nativeads.NativeAdAssets;
import com.yandex.mobile.ads.nativeads.NativeAdImage;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Each job through the adapter classes, created and called as the AdMob SDK does. */
@RunWith(RobolectricTestRunner.class)
public class AdapterJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Calls calls = new Calls();
    private Activity activity;

    @Before
    public void setUp() {
        // StandIn is used through static calls, so its state is cleared before each test.
        StandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Same reflective construction AdMob uses, so an adapter without a no-arg constructor fails
     * here.
     */
    private static Adapter adapter(String name) throws Exception {
        return (Adapter) Class.forName("com.admob.mobileads." + name).getDeclaredConstructor().newInstance();
    }

    @Test
    public void initializeReportsSuccessAndVersions() throws Exception {
        for (String name : new String[] {"YandexInterstitial", "YandexRewarded", "YandexNative", "YandexBanner"}) {
            Adapter adapter = adapter(name);
            // Each initialize only posts its callback; the asserts on either side of idle() show
            // nothing arrives until the looper runs, then all four in call order.
            adapter.initialize(context, () -> calls.log.add(name), List.of());
            assertEquals("7.0.1", adapter.getVersionInfo().toString());
            assertEquals("7.5.0", adapter.getSDKVersionInfo().toString());
        }
        assertEquals(List.of(), calls.log);
        idle();
        assertEquals(List.of("YandexInterstitial", "YandexRewarded", "YandexNative", "YandexBanner"), calls.log);
    }

    @Test
    public void interstitialLoadsAndShows() throws Exception {
        StandIn.fill("unit");
        adapter("YandexInterstitial").loadInterstitialAd(new MediationInterstitialAdConfiguration(context,
                params("{\"adUnitId\":\"unit\"}"), new Bundle(), -1), calls.load(MediationInterstitialAdCallback.class));
        idle();
        ((MediationInterstitialAd) calls.ad).showAd(activity);
        idle();
        // onSuccess comes from the load; the show then gives onAdOpened, reportAdImpression and
        // onAdClosed.
        assertEquals(List.of("onSuccess", "onAdOpened", "reportAdImpression", "onAdClosed"), calls.log);
        // The configuration sent to the ad network carries the adapter info map as its parameters.
        assertEquals(new AdapterInfoProvider().createNetworkParams(),
                StandIn.<AdRequestConfiguration>lastRequest("unit").getParameters());
    }

    @Test
    public void adapterInfoMapsNameAdMobTheSdkVersionAndTheirAdapterVersion() {
        // The SDK version in the expected map is read at run time, so the test holds for whichever
        // AdMob SDK is on the classpath.
        String sdk = MobileAds.getVersion().toString();
        Map<String, String> info = Map.of("adapter_network_name", "admob", "adapter_network_sdk_version", sdk,
                "adapter_version", "7.0.1.0");
        assertEquals(info, new AdapterInfoProvider().createNetworkParams());
        assertEquals(info, AdapterInfo.getAdapterInfo());
        assertEquals(info, AdMobAdapterInfo.getAdapterInfo());
        // Four lookups give the same map; app.adapter.AdapterInfo differs only in adapter_version.
        assertEquals(info, mediation.info.AdMobAdapterInfo.getAdapterInfo());
        assertEquals(Map.of("adapter_network_name", "admob", "adapter_network_sdk_version", sdk,
                "adapter_version", "7.5.0.0"), app.adapter.AdapterInfo.getAdapterInfo());
    }

    @Test
    public void rewardedLoadsShowsAndRewards() throws Exception {
        // The reward of 10 coins should come back in the onUserEarnedReward entry.
        StandIn.fillRewarded("unit", 10, "coins");
        adapter("YandexRewarded").loadRewardedAd(new MediationRewardedAdConfiguration(context,
                params("{\"blockID\":\"unit\"}"), new Bundle(), -1), calls.load(MediationRewardedAdCallback.class));
        idle();
        ((MediationRewardedAd) calls.ad).showAd(activity);
        idle();
        // The reward arrives between the impression and closing.
        assertEquals(List.of("onSuccess", "onAdOpened", "reportAdImpression", "onUserEarnedReward 10 coins",
                "onAdClosed"), calls.log);
    }

    @Test
    public void nativeMapsAssetsAndBindsTheAdView() throws Exception {
        StandIn.fillNative("unit", new NativeAdAssets().setTitle("title").setBody("body").setCallToAction("go")
                .setIcon(new NativeAdImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))).setRating(4.5f)
                .setImage(new NativeAdImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
                .setAge("18+").setWarning("warning").setReviewCount("7"));
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        adView.addView(headline);
        adView.setHeadlineView(headline);
        ImageView icon = new ImageView(activity);
        ImageView image = new ImageView(activity);
        adView.addView(icon);
        adView.addView(image);
        adView.setIconView(icon);
        adView.setImageView(image);
        Bundle extras = new Bundle();
        String[] keys = {"age", "warning", "review_count", "rating"};
        View[] custom = {new TextView(activity), new TextView(activity), new TextView(activity), new RatingView(activity)};
        for (int i = 0; i < keys.length; i++) {
            // Ids 1 to 4 are set by hand and written to the extras under the matching key, the
            // rule the binder uses to find custom views.
            custom[i].setId(i + 1);
            adView.addView(custom[i]);
            extras.putInt(keys[i], i + 1);
        }
        adapter("YandexNative").loadNativeAd(new MediationNativeAdConfiguration(context, params("{\"adUnitId\":\"unit\"}"),
                extras, -1), calls.load(MediationNativeAdCallback.class));
        idle();
        UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) calls.ad;
        // Rating 4.5f is read back as the Double 4.5 from the mapper's conversion.
        assertEquals(List.of("title", "body", "go", 4.5), List.of(mapper.getHeadline(), mapper.getBody(),
                mapper.getCallToAction(), mapper.getStarRating()));
        // The icon drawable is 4 wide, the width of its bitmap.
        assertEquals(4, mapper.getIcon().getDrawable().getIntrinsicWidth());

        mapper.trackViews(adView, Map.of(), Map.of());
        idle();
        // The headline is filled through the NativeAdView slot, the custom text views through
        // their extras ids.
        assertEquals(List.of("title", "18+", "warning", "7"), List.of(headline.getText().toString(),
                ((TextView) custom[0]).getText().toString(), ((TextView) custom[1]).getText().toString(),
                ((TextView) custom[2]).getText().toString()));
        assertEquals(4.5f, ((RatingView) custom[3]).getRating(), 0f);
        // Widths 4 and 8 show each image reached its own view.
        assertEquals(List.of(4, 8), List.of(icon.getDrawable().getIntrinsicWidth(), image.getDrawable().getIntrinsicWidth()));
        headline.performClick();
        // reportAdImpression arrives after binding; the click then yields reportAdClicked,
        // onAdOpened, onAdLeftApplication and onAdClosed, all from the ad network, since the
        // mapper overrides AdMob's click handling.
        assertEquals(List.of("onSuccess", "reportAdImpression", "reportAdClicked", "onAdOpened", "onAdLeftApplication",
                "onAdClosed"), calls.log);
    }

    @Test
    public void bannerLoadsWithServerSizeTagsAndForwardsClicks() throws Exception {
        StandIn.fill("unit");
        Bundle extras = new Bundle();
        extras.putString("screen", "home");
        // Child-directed value 1, the extra key screen, and a server size of 300x250 against the
        // requested 320x50.
        adapter("YandexBanner").loadBannerAd(new MediationBannerAdConfiguration(context,
                params("{\"adUnitId\":\"unit\",\"adWidth\":\"300\",\"adHeight\":\"250\"}"), extras, 1,
                new AdSize(320, 50)), calls.load(MediationBannerAdCallback.class));
        idle();
        BannerAdView view = (BannerAdView) ((MediationBannerAd) calls.ad).getView();
        new FrameLayout(activity).addView(view);
        // getView must keep returning the same view after it has a parent.
        assertSame(view, ((MediationBannerAd) calls.ad).getView());
        assertEquals(List.of(300, 250), List.of(view.getAdSize().getWidth(), view.getAdSize().getHeight()));
        // The child-directed value 1 becomes an age-restricted user on the ad network.
        assertEquals(Boolean.TRUE, StandIn.getAgeRestrictedUser());
        // Only the extras key becomes a context tag, not its value home.
        assertEquals(List.of("screen"), StandIn.<AdRequest>lastRequest("unit").getContextTags());
        view.performClick();
        // A banner click gives reportAdClicked, onAdLeftApplication and onAdClosed, without the
        // onAdOpened a native click gives.
        assertEquals(List.of("onSuccess", "reportAdClicked", "onAdLeftApplication", "onAdClosed"), calls.log);
    }

    @Test
    public void integrityCheckProviderLogsWhenAndroidCreatesIt() {
        // Acquiring the client makes Android create the provider; closing it at once is enough,
        // since the logging happens at creation.
        context.getContentResolver().acquireContentProviderClient("com.admob.mobileads.AdMobIntegrityCheckProvider").close();
        assertEquals(2, ShadowLog.getLogsForTag("YandexAds").size());
        assertTrue(ShadowLog.getLogsForTag("YandexAds").get(0).msg.endsWith("integrated successfully"));
    }
}
