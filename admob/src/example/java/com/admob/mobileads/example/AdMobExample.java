/*
 * Drives the four adapters end to end in one Robolectric run and prints what comes back, section
 * by section. run() sets StandIn's answers per ad unit id and creates each adapter by reflection.
 * It then loads every format with a bundle from params() and calls idle() so posted callbacks
 * arrive, and shows, binds or clicks what was loaded. loadCallback and printing build proxy
 * callbacks that print each call. On onSuccess the loaded ad goes into the loaded map under its
 * label, and run() reads it back by that exact label.
 */
package com.admob.mobileads.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.admob.mobileads.nativeads.view.RatingView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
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
import com.google.android.gms.ads.rewarded.RewardItem;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.StandIn;
import com.yandex.mobile.ads.nativeads.NativeAdAssets;
import com.yandex.mobile.ads.nativeads.NativeAdImage;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the AdMob SDK's part for the adapter, under Robolectric: creates the adapters by class name,
 * loads and shows their ads with server parameters it builds, and prints every callback it gets.
 * The ad network's stand-in is told per ad unit id what to answer.
 *
 * <pre>mvn -pl admob -am test -Dtest=AdMobExample -Dsurefire.failIfNoSpecifiedTests=false</pre>
 */
@RunWith(RobolectricTestRunner.class)
public class AdMobExample {
    /**
     * Passed as the child-directed argument of every configuration: UNSPECIFIED for interstitial,
     * rewarded and native, and CHILD_DIRECTED only for the banner, which is what later makes
     * StandIn.getAgeRestrictedUser print true, as the banner job test also asserts.
     */
    private static final int UNSPECIFIED = -1;
    private static final int CHILD_DIRECTED = 1;

    /**
     * The application context is used for every load; shows take the activity, because a show on a
     * non-activity context produces no callbacks, as the rules test checks.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Written only by loadCallback's onSuccess branch, keyed by the load's label; a failed load
     * leaves no entry, so looking up its label gives null.
     */
    private final Map<String, Object> loaded = new HashMap<>();

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to stdout so the adapters' own log lines appear between
        // the printed callbacks.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only ad unit ids given an answer here load successfully; demo-empty is never filled, so
        // its loads below fail.
        StandIn.fill("demo-interstitial");
        // This reward, amount 10 of type coins, is what onUserEarnedReward prints after the
        // rewarded show.
        StandIn.fillRewarded("demo-rewarded", 10, "coins");
        StandIn.fill("demo-banner");
        // The age, warning, review count and 4.5 rating show up in the custom views the native
        // section registers under extra keys, and the 48px icon width is what the mapper line
        // prints.
        StandIn.fillNative("demo-native", new NativeAdAssets().setTitle("Fresh coffee").setBody("Roasted this morning")
                .setCallToAction("Order").setIcon(new NativeAdImage(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
                .setImage(new NativeAdImage(Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888)))
                .setRating(4.5f).setAge("18+").setWarning("Contains caffeine").setReviewCount("1024 reviews"));

        section("adapters");
        List<Adapter> adapters = new ArrayList<>();
        // Reflection needs a no-arg constructor, which YandexBanner, for one, gets from
        // @JvmOverloads since all its parameters have defaults; a wrong class name throws
        // ClassNotFoundException and ends the run.
        for (String name : new String[] {"YandexInterstitial", "YandexRewarded", "YandexNative", "YandexBanner"}) {
            Adapter adapter = (Adapter) Class.forName("com.admob.mobileads." + name).getDeclaredConstructor().newInstance();
            say(name + ": getVersionInfo " + adapter.getVersionInfo() + ", getSDKVersionInfo " + adapter.getSDKVersionInfo());
            adapters.add(adapter);
        }
        // Only the first adapter is initialized; its success callback is posted to the main
        // looper, so the line prints only during the following idle().
        adapters.get(0).initialize(app, () -> say("initialize: onInitializationSucceeded"), List.of());
        idle();

        section("interstitial");
        // The show just below comes before any load; the cast works because the adapter object is
        // itself the interstitial ad, and per the rules test it produces no callback.
        Adapter interstitial = adapters.get(0);
        ((MediationInterstitialAd) interstitial).showAd(activity);
        // The server JSON names the unit under adUnitId; the label "interstitial" is the key read
        // back from loaded two steps later.
        interstitial.loadInterstitialAd(new MediationInterstitialAdConfiguration(app, params("{\"adUnitId\":\"demo-interstitial\"}"),
                new Bundle(), UNSPECIFIED), loadCallback("interstitial", MediationInterstitialAdCallback.class));
        idle();
        // lastRequest gives the AdRequestConfiguration the adapter sent for that unit; its
        // parameters are the adapter info map that the jobs test compares with
        // AdapterInfoProvider.createNetworkParams().
        say("request parameters: " + StandIn.<AdRequestConfiguration>lastRequest("demo-interstitial").getParameters());
        ((MediationInterstitialAd) loaded.get("interstitial")).showAd(app);
        ((MediationInterstitialAd) loaded.get("interstitial")).showAd(activity);
        // The show on the application context prints nothing; only the activity show yields
        // onAdOpened, reportAdImpression and onAdClosed, delivered during this idle().
        idle();
        // Two more loads on the same adapter: an ad unit id with no fill, then a parameter with no
        // ad unit id at all; each label carries its JSON so the loaded keys stay apart.
        for (String json : new String[] {"{\"adUnitId\":\"demo-empty\"}", "{}"}) {
            interstitial.loadInterstitialAd(new MediationInterstitialAdConfiguration(app, params(json), new Bundle(),
                    UNSPECIFIED), loadCallback("interstitial " + json, MediationInterstitialAdCallback.class));
            idle();
        }

        section("rewarded");
        Adapter rewarded = adapters.get(1);
        // Names the unit under blockID, which the parser reads when adUnitId is absent, as the
        // rules test checks.
        rewarded.loadRewardedAd(new MediationRewardedAdConfiguration(app, params("{\"blockID\":\"demo-rewarded\"}"),
                new Bundle(), UNSPECIFIED), loadCallback("rewarded", MediationRewardedAdCallback.class));
        idle();
        ((MediationRewardedAd) loaded.get("rewarded")).showAd(activity);
        // Prints onAdOpened, reportAdImpression, onUserEarnedReward with amount 10 type coins,
        // then onAdClosed, the order the rewarded job test asserts.
        idle();
        rewarded.loadRewardedAd(new MediationRewardedAdConfiguration(app, params("{\"blockID\":\"demo-empty\"}"),
                new Bundle(), UNSPECIFIED), loadCallback("rewarded demo-empty", MediationRewardedAdCallback.class));
        idle();

        section("native");
        // Asset views are registered on the NativeAdView itself, because trackViews finds them
        // there and not in the maps it is given.
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = add(adView, new TextView(activity));
        adView.setHeadlineView(headline);
        adView.setBodyView(add(adView, new TextView(activity)));
        adView.setCallToActionView(add(adView, new TextView(activity)));
        adView.setIconView(add(adView, new ImageView(activity)));
        adView.setImageView(add(adView, new ImageView(activity)));
        Bundle extras = new Bundle();
        Map<String, View> custom = new HashMap<>();
        // Each custom view gets a generated id, which is put in the extras under its key; the
        // lookup also checks the view's type, so rating must be a RatingView and the other keys
        // TextViews.
        for (String key : new String[] {"age", "warning", "review_count", "rating"}) {
            View view = add(adView, key.equals("rating") ? new RatingView(activity) : new TextView(activity));
            extras.putInt(key, view.getId());
            custom.put(key, view);
        }
        // The extras holding the view ids travel as the mediation extras, and createAdMapper keeps
        // them in the NativeAdViewBinder that trackViews uses.
        adapters.get(2).loadNativeAd(new MediationNativeAdConfiguration(app, params("{\"adUnitId\":\"demo-native\"}"),
                extras, UNSPECIFIED), loadCallback("native", MediationNativeAdCallback.class));
        idle();
        // For native, onSuccess receives the UnifiedNativeAdMapper built by createAdMapper, so the
        // assets are already on it before any view is bound.
        UnifiedNativeAdMapper mapper = (UnifiedNativeAdMapper) loaded.get("native");
        say("mapper: headline \"" + mapper.getHeadline() + "\", body \"" + mapper.getBody() + "\", callToAction \""
                + mapper.getCallToAction() + "\", icon " + mapper.getIcon().getDrawable().getIntrinsicWidth() + "px "
                + mapper.getIcon().getUri() + ", starRating " + mapper.getStarRating());
        // Both maps are empty because the mapper ignores them and binds through the NativeAdView
        // and the extras; a container that is not a NativeAdView would bind nothing.
        mapper.trackViews(adView, Map.of(), Map.of());
        // Binding fills the views here; the jobs test sees reportAdImpression reported after this
        // step.
        idle();
        say("headline view: \"" + headline.getText() + "\", body view: \"" + ((TextView) adView.getBodyView()).getText()
                + "\", call-to-action view: \"" + ((TextView) adView.getCallToActionView()).getText() + "\"");
        say("icon view: " + image(adView.getIconView()) + ", image view: " + image(adView.getImageView()));
        for (String key : new String[] {"age", "warning", "review_count"}) {
            say("custom view \"" + key + "\": \"" + ((TextView) custom.get(key)).getText() + "\"");
        }
        say("custom view \"rating\": " + ((RatingView) custom.get("rating")).getRating());
        say("click on the headline view");
        // The mapper overrides AdMob's click handling, so the ad network handles this click and
        // the callbacks print reportAdClicked, onAdOpened, onAdLeftApplication and onAdClosed.
        headline.performClick();

        section("banner");
        Adapter banner = adapters.get(3);
        // The jobs test shows a key of these extras arriving at the ad network as a context tag,
        // printed further down.
        Bundle bannerExtras = new Bundle();
        bannerExtras.putString("screen", "home");
        bannerExtras.putString("placement", "footer");
        // Three banner loads: server size 300x250 over the requested 320x50, an unfilled unit, and
        // a blank id, which YandexBanner rejects as Invalid request before creating any view.
        for (String json : new String[] {"{\"adUnitId\":\"demo-banner\",\"adWidth\":\"300\",\"adHeight\":\"250\"}",
                "{\"adUnitId\":\"demo-empty\"}", "{\"adUnitId\":\" \"}"}) {
            banner.loadBannerAd(new MediationBannerAdConfiguration(app, params(json), bannerExtras, CHILD_DIRECTED,
                    new AdSize(320, 50)), loadCallback("banner " + json, MediationBannerAdCallback.class));
            idle();
        }
        // Looked up with the exact label of the first load, since loadCallback keys loaded by
        // label.
        MediationBannerAd bannerAd = (MediationBannerAd) loaded.get("banner " + "{\"adUnitId\":\"demo-banner\",\"adWidth\":\"300\",\"adHeight\":\"250\"}");
        View bannerView = bannerAd.getView();
        BannerAdView bannerAdView = (BannerAdView) bannerView;
        // Giving the view a parent first shows that getView still returns the same BannerAdView
        // afterwards, which the jobs test asserts with assertSame.
        new FrameLayout(activity).addView(bannerView);
        say("banner view: " + bannerView.getClass().getSimpleName() + " (in a layout, getView() gives "
                + bannerAd.getView().getClass().getSimpleName() + "), size " + bannerAdView.getAdSize().getWidth() + "x"
                + bannerAdView.getAdSize().getHeight() + " (AdMob asked for 320x50)");
        // CHILD_DIRECTED in the banner configuration is what sets the age-restricted flag printed
        // here.
        say("ad network: setAgeRestrictedUser " + StandIn.getAgeRestrictedUser() + ", context tags "
                + StandIn.<AdRequest>lastRequest("demo-banner").getContextTags());
        say("click on the banner");
        bannerView.performClick();

        section("integrity check");
        String authority = "com.admob.mobileads.AdMobIntegrityCheckProvider";
        // Acquiring a client makes Robolectric create the provider declared for this authority,
        // and getLocalContentProvider returns that in-process instance; the jobs test sees two
        // YandexAds log lines from its creation.
        ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(authority);
        say(authority + " resolves to " + client.getLocalContentProvider().getClass().getName());
        client.close();
    }

    /**
     * Returns a printing load callback. Its onSuccess stores the ad under label and returns a
     * second printing proxy of adCallbackType, which the adapter then uses as the ad's event
     * callback. Every other method returns null, and A is an unchecked cast, so any ad type is
     * accepted.
     */
    private <A, T> MediationAdLoadCallback<A, T> loadCallback(String label, Class<T> adCallbackType) {
        @SuppressWarnings("unchecked")
        MediationAdLoadCallback<A, T> callback = (MediationAdLoadCallback<A, T>) printing(
                MediationAdLoadCallback.class, label, (method, args) -> {
                    if (method.equals("onSuccess")) {
                        loaded.put(label, args[0]);
                        return printing(adCallbackType, label, (m, a) -> null);
                    }
                    return null;
                });
        return callback;
    }

    /** A callback interface that prints each call it gets, then answers through the given function. */
    private <T> T printing(Class<T> type, String label, java.util.function.BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Object methods such as toString, equals and hashCode are answered by the label
            // string, so they neither print nor reach answer.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(label, args);
            }
            StringBuilder line = new StringBuilder(label + ": " + method.getName());
            // Proxy passes null args for no-argument methods such as onAdOpened.
            for (Object arg : args == null ? new Object[0] : args) {
                // Only AdError and RewardItem arguments are printed in detail; any other argument
                // leaves the line as label and method name.
                if (arg instanceof AdError) {
                    AdError error = (AdError) arg;
                    line.append(" code ").append(error.getCode()).append(" \"").append(error.getMessage()).append('"');
                } else if (arg instanceof RewardItem) {
                    line.append(" amount ").append(((RewardItem) arg).getAmount()).append(" type ").append(((RewardItem) arg).getType());
                }
            }
            say(line.toString());
            // The answer's value is what the adapter receives, such as the ad callback returned
            // for onSuccess.
            return answer.apply(method.getName(), args);
        }));
    }

    /**
     * A generated id keeps the view unique under the parent, so the id stored in the extras
     * resolves to this view.
     */
    private static <V extends View> V add(NativeAdView parent, V view) {
        view.setId(View.generateViewId());
        parent.addView(view);
        return view;
    }

    /**
     * Reports the drawable's intrinsic size after binding, or "empty" when binding set none.
     */
    private static String image(View view) {
        Drawable drawable = ((ImageView) view).getDrawable();
        return drawable == null ? "empty" : drawable.getIntrinsicWidth() + "x" + drawable.getIntrinsicHeight() + "px";
    }

    /**
     * The adapters read the JSON from the "parameter" key; a bundle without it makes the parser
     * throw JSONException.
     */
    private static Bundle params(String json) {
        Bundle bundle = new Bundle();
        bundle.putString("parameter", json);
        return bundle;
    }

    /**
     * Runs every task posted to the main looper; callbacks from posted work arrive only after this
     * call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void section(String name) {
        say("\n== " + name);
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
