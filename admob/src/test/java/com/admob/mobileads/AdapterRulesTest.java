/*
 * Checks the rules that the adapter jobs rely on, one test per rule, with StandIn reset before
 * each. Failures are checked across all four adapters with the same inputs, so one expected list
 * covers every format. The parser, banner-size and native view-lookup tests call those helpers
 * directly, without loading any ad. parser() wraps JSON the way AdMob passes server parameters.
 */
package com.admob.mobileads;

import static com.admob.mobileads.Calls.idle;
import static com.admob.mobileads.Calls.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.admob.mobileads.banner.BannerSizeResolver;
import com.admob.mobileads.base.AdErrorMapper;
import com.admob.mobileads.base.AdRequestConfigurationFactory;
import com.admob.mobileads.base.ServerExtrasParser;
import com.admob.mobileads.base.ServerExtrasParserFactory;
import com.admob.mobileads.nativeads.view.NativeAdViewBinder;
import com.admob.mobileads.nativeads.view.NativeAdViewProvider;
import com.admob.mobileads.nativeads.view.NativeAdViewFinder;
import com.admob.mobileads.nativeads.view.RatingView;
import com.google.android.gms.ads.AdSize;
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
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.StandIn;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: error codes, server parameters, banner sizes and the native view lookup. */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.reset();
    }

    @Test
    public void adErrorMapperShiftsCodesTwoToFourDownAndGivesZeroOtherwise() {
        AdErrorMapper mapper = new AdErrorMapper();
        List<Integer> mapped = new ArrayList<>();
        // Codes 1 to 6 map to 0, 1, 2, 3, 0, 0: codes 2, 3 and 4 drop by one, and anything else,
        // null included, gives 0.
        for (int code = 1; code <= 6; code++) {
            mapped.add(mapper.mapErrorCode(new AdRequestError(code, "", null, 0, null)));
        }
        assertEquals(List.of(0, 1, 2, 3, 0, 0), mapped);
        assertEquals(0, mapper.mapErrorCode(null));
        // createError builds code 2, so after mapping an Invalid request reaches AdMob as code 1.
        assertEquals(2, mapper.createError("Invalid request").getCode());
    }

    /** Every adapter: no fill gives the mapped code, no ad unit id "Invalid request", no parameter its message. */
    @Test
    public void failedLoadsReachOnFailure() {
        // Three inputs per adapter: an unfilled unit, empty ids under both keys, and no parameter
        // at all, where null stands for an empty Bundle.
        String[] jsons = {"{\"adUnitId\":\"empty\"}", "{\"adUnitId\":\"\",\"blockID\":\"\"}", null};
        Calls calls = new Calls();
        for (String json : jsons) {
            Bundle server = json == null ? new Bundle() : params(json);
            new YandexInterstitial().loadInterstitialAd(new MediationInterstitialAdConfiguration(context, server,
                    new Bundle(), -1), calls.load(MediationInterstitialAdCallback.class));
            new YandexRewarded().loadRewardedAd(new MediationRewardedAdConfiguration(context, server, new Bundle(), -1),
                    calls.load(MediationRewardedAdCallback.class));
            new YandexNative().loadNativeAd(new MediationNativeAdConfiguration(context, server, new Bundle(), -1),
                    calls.load(MediationNativeAdCallback.class));
            // With 320x50 given the size always resolves, so the banner's failures come from the
            // id or the parameter, as with the other adapters.
            new YandexBanner().loadBannerAd(new MediationBannerAdConfiguration(context, server, new Bundle(), -1,
                    new AdSize(320, 50)), calls.load(MediationBannerAdCallback.class));
            // One idle per input lets all four callbacks arrive, so the log holds four entries per
            // input.
            idle();
        }
        List<String> expected = new ArrayList<>();
        // No fill comes back as mapped code 3, the empty id as 1 Invalid request, and the missing
        // parameter as 1 with the parser exception's message.
        for (String message : new String[] {"3 No ad to show for ad unit empty", "1 Invalid request",
                "1 Server parameter must be not null"}) {
            expected.addAll(List.of("onFailure " + message, "onFailure " + message, "onFailure " + message,
                    "onFailure " + message));
        }
        assertEquals(expected, calls.log);
        // No request was sent for the empty id.
        assertNull(StandIn.lastRequest(""));
    }

    @Test
    public void showBeforeLoadOrOnANonActivityContextOnlyLogs() {
        StandIn.fill("unit");
        Calls calls = new Calls();
        YandexInterstitial interstitial = new YandexInterstitial();
        YandexRewarded rewarded = new YandexRewarded();
        // Show before any load on a fresh adapter; no callback may follow.
        interstitial.showAd(Robolectric.buildActivity(Activity.class).setup().get());
        interstitial.loadInterstitialAd(new MediationInterstitialAdConfiguration(context, params("{\"adUnitId\":\"unit\"}"),
                new Bundle(), -1), calls.load(MediationInterstitialAdCallback.class));
        // This rewarded load names the unit under adUnitId instead of blockID, which the parser
        // prefers when present.
        rewarded.loadRewardedAd(new MediationRewardedAdConfiguration(context, params("{\"adUnitId\":\"unit\"}"),
                new Bundle(), -1), calls.load(MediationRewardedAdCallback.class));
        idle();
        ((MediationInterstitialAd) interstitial).showAd(context);
        ((MediationRewardedAd) rewarded).showAd(context);
        // Both shows got the application context, not an activity, so the log holds only the two
        // load successes.
        idle();
        assertEquals(List.of("onSuccess", "onSuccess"), calls.log);
    }

    @Test
    public void serverExtrasGiveTheAdUnitIdAndBannerSize() throws Exception {
        // adUnitId is preferred over blockID, and blockID is the fallback.
        assertEquals("a", parser("{\"adUnitId\":\"a\",\"blockID\":\"b\"}").getAdUnitId());
        assertEquals("b", parser("{\"blockID\":\"b\"}").getAdUnitId());
        // A bundle without the parameter key throws JSONException, which the adapters turn into
        // onFailure.
        assertThrows(JSONException.class, () -> ServerExtrasParserFactory.INSTANCE.createServerExtrasParser(new Bundle()));
        // A blank id gives no request configuration at all.
        assertNull(new AdRequestConfigurationFactory().createAdRequestConfiguration(parser("{\"adUnitId\":\" \"}")));

        BannerAdSize size = parser("{\"adWidth\":\"300\",\"adHeight\":\"250\"}").getBannerAdSize(context);
        assertEquals(List.of(300, 250), List.of(size.getWidth(), size.getHeight()));
        // A non-numeric width or a missing height makes the whole server size null.
        assertNull(parser("{\"adWidth\":\"wide\",\"adHeight\":\"250\"}").getBannerAdSize(context));
        assertNull(parser("{\"adWidth\":\"300\"}").getBannerAdSize(context));
    }

    @Test
    public void bannerSizeFromServerExtrasWinsOverTheRequestedSize() throws Exception {
        BannerSizeResolver resolver = BannerSizeResolver.INSTANCE;
        ServerExtrasParser server = parser("{\"adWidth\":\"300\",\"adHeight\":\"250\"}");
        ServerExtrasParser none = parser("{}");
        // Server 300x250 beats the requested 320x50; with no server size the AdMob size is used,
        // height 50; with neither the result is null, which YandexBanner rejects as Invalid
        // request.
        assertEquals(300, resolver.resolveBannerSize(context, server, new AdSize(320, 50)).getWidth());
        assertEquals(50, resolver.resolveBannerSize(context, none, new AdSize(320, 50)).getHeight());
        assertNull(resolver.resolveBannerSize(context, none, null));
    }

    @Test
    public void nativeViewsAreFoundByTheirOwnExtraKeyAndType() {
        NativeAdView adView = new NativeAdView(context);
        TextView headline = new TextView(context);
        // The headline comes from the NativeAdView's own slot, not from the extras.
        adView.setHeadlineView(headline);
        // An ImageView in the body slot has the wrong type, so getBodyView gives null.
        adView.setBodyView(new ImageView(context));
        View[] views = {new TextView(context), new ImageView(context), new TextView(context), new TextView(context)};
        String[] keys = {"age", "warning", "review_count", "rating"};
        Bundle extras = new Bundle();
        for (int i = 0; i < views.length; i++) {
            views[i].setId(i + 1);
            adView.addView(views[i]);
            extras.putInt(keys[i], i + 1);
        }
        NativeAdViewProvider provider = new NativeAdViewBinder(extras).createViewProvider(adView);
        assertSame(headline, provider.getTitleView());
        assertSame(views[0], provider.getAgeView());
        // Warning is registered as an ImageView and rating as a TextView, so both typed lookups
        // give null.
        assertNull(provider.getWarningView());
        assertSame(views[2], provider.getReviewCountView());
        assertNull(provider.getBodyView());
        assertNull(provider.getRatingView());
        // A key that is not in the extras finds nothing.
        assertNull(new NativeAdViewFinder(extras).findViewByExtraKey(adView, "favicon"));

        RatingView rating = new RatingView(context);
        rating.setId(9);
        adView.addView(rating);
        extras.putInt("rating", 9);
        // Once a RatingView sits under the rating id, the typed lookup returns it.
        assertSame(rating, new NativeAdViewFinder(extras).<RatingView>findRatingView(adView));
    }

    private static ServerExtrasParser parser(String json) throws JSONException {
        // The same "parameter" bundle the adapters get from AdMob.
        return ServerExtrasParserFactory.INSTANCE.createServerExtrasParser(params(json));
    }
}
