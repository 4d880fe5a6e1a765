/*
 * Drives the ironSource custom adapter the way the mediation SDK would, under Robolectric, and
 * prints what happens instead of asserting. The adapter classes are loaded by name and built
 * reflectively. Each format is loaded, and the interstitial and rewarded ads are also shown. A
 * proxy prints every listener callback together with the adapter's new YandexAds log lines. idle
 * must follow each call that posts work, because results arrive through the main looper. Finally
 * the integrity-check provider is acquired by its authority, which makes Android instantiate it
 * from the manifest.
 */
package com.ironsource.adapters.custom.yandex.example;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.os.Looper;
import android.view.ViewGroup;
import com.gallano.ads.utils.DisplayUtils;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner;
import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial;
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.StandIn;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the ironSource SDK's part: creates the custom adapter's classes by name, inits the
 * adapter, loads a banner, an interstitial and a rewarded video for one block id, shows the last
 * two on an Activity, and prints every listener call. Then resolves the integrity-check
 * provider's authority, as Android does at start.
 *
 * -DblockId=... picks the block id (default "demo-block", which the ad network stand-in fills);
 * -Dscreen=w800dp (Robolectric qualifiers) sets the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IronSourceExample {
    /**
     * Package prefix shared by the class names and by the provider authority below.
     */
    private static final String ADAPTER = "com.ironsource.adapters.custom.yandex.";
    private static final String FILLED_BLOCK = "demo-block";
    /**
     * Index of the first YandexAds log line not yet printed; it only grows, so each line is
     * printed once.
     */
    private int printedLogs;

    @Test
    public void run() throws Exception {
        // The ad network stand-in fills this block id for every format (a rewarded ad rewards 10 coins).
        StandIn.fillRewarded(FILLED_BLOCK, 10, "coins");
        // Qualifiers must be set before the Activity is built, so that its configuration and the
        // screen width use them.
        if (System.getProperty("screen") != null) {
            RuntimeEnvironment.setQualifiers(System.getProperty("screen"));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same AdData goes to init and to every format; without -DblockId it names the block
        // StandIn filled above.
        AdData adData = new AdData(Collections.singletonMap("blockId", System.getProperty("blockId", FILLED_BLOCK)));
        NetworkSettings settings = new NetworkSettings("YandexCustom");

        // Built by name through its public no-argument constructor; the ad classes below take
        // NetworkSettings instead.
        BaseAdapter adapter = (BaseAdapter) Class.forName(ADAPTER + "YandexCustomAdapter")
                .getConstructor().newInstance();
        System.out.println("adapter version " + adapter.getAdapterVersion()
                + ", network SDK version " + adapter.getNetworkSDKVersion());
        adapter.setConsent(true);
        // Reads back what setConsent forwarded to the ad network SDK.
        System.out.println("consent at the ad network: " + StandIn.getUserConsent());
        adapter.init(adData, activity, listener(NetworkInitializationListener.class, "init"));
        // Drains the main looper so any callback init posted is printed here, before the banner
        // starts.
        idle();

        System.out.println("screen width " + DisplayUtils.getScreenWidthDp(activity) + " dp, banner size SMART");
        BaseBanner<?> banner = (BaseBanner<?>) create("YandexCustomBanner", settings);
        // SMART lets the adapter pick the size from the screen width printed above.
        banner.loadAd(adData, activity, ISBannerSize.SMART, listener(BannerAdListener.class, "banner"));
        idle();

        BaseInterstitial interstitial = (BaseInterstitial) create("YandexCustomInterstitial", settings);
        InterstitialAdListener interstitialListener = listener(InterstitialAdListener.class, "interstitial");
        interstitial.loadAd(adData, activity, interstitialListener);
        idle();
        // Printed after idle so it reflects the finished load.
        System.out.println("interstitial available: " + interstitial.isAdAvailable(adData));
        interstitial.showAd(adData, interstitialListener);
        idle();
        // A shown ad is no longer available, so this prints false when the show went through.
        System.out.println("interstitial available after show: " + interstitial.isAdAvailable(adData));

        BaseRewardedVideo rewarded = (BaseRewardedVideo) create("YandexCustomRewardedVideo", settings);
        RewardedVideoAdListener rewardedListener = listener(RewardedVideoAdListener.class, "rewarded");
        rewarded.loadAd(adData, activity, rewardedListener);
        idle();
        System.out.println("rewarded available: " + rewarded.isAdAvailable(adData));
        rewarded.showAd(adData, rewardedListener);
        idle();
        System.out.println("rewarded available after show: " + rewarded.isAdAvailable(adData));

        // Releases each ad once all shows are done.
        banner.destroyAd(adData);
        interstitial.releaseMemory();
        rewarded.releaseMemory();

        String authority = ADAPTER + "IronsourceIntegrityCheckProvider";
        // Acquiring a client by authority makes Android create the provider declared in the
        // manifest; client is null when no provider has that authority.
        try (ContentProviderClient client = activity.getContentResolver().acquireContentProviderClient(authority)) {
            System.out.println("provider for " + authority + ": "
                    + (client == null ? "none" : client.getLocalContentProvider().getClass().getName()));
        }
        // Flushes YandexAds lines logged after the last listener call.
        printAdapterLog();
    }

    private static Object create(String className, NetworkSettings settings) throws Exception {
        // Ad classes are built through their NetworkSettings constructor.
        return Class.forName(ADAPTER + className).getConstructor(NetworkSettings.class).newInstance(settings);
    }

    /** A listener that prints each call with its arguments (error type, code, message). */
    private <T> T listener(Class<T> type, String name) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Prints pending adapter log lines first, so messages logged on the way to this
            // callback appear above it.
            printAdapterLog();
            StringBuilder call = new StringBuilder(name + ": " + method.getName() + "(");
            // args is null for methods without parameters, which print as name().
            for (int i = 0; args != null && i < args.length; i++) {
                call.append(i == 0 ? "" : ", ").append(describe(args[i]));
            }
            System.out.println(call.append(")"));
            return null;
        }));
    }

    /**
     * Banner views print as their ad size in dp and layout params as their width and height;
     * anything else prints through its toString.
     */
    private static Object describe(Object arg) {
        if (arg instanceof BannerAdView) {
            BannerAdSize size = ((BannerAdView) arg).getAdSize();
            return "BannerAdView " + size.getWidth() + "x" + size.getHeight() + " dp";
        }
        if (arg instanceof ViewGroup.LayoutParams) {
            return "LayoutParams(" + ((ViewGroup.LayoutParams) arg).width + ", " + ((ViewGroup.LayoutParams) arg).height + ")";
        }
        return arg;
    }

    /** The adapter's new log lines (tag YandexAds). */
    private void printAdapterLog() {
        // getLogsForTag returns every YandexAds line logged so far, so printedLogs is used to skip
        // those already shown.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("YandexAds");
        for (; printedLogs < logs.size(); printedLogs++) {
            System.out.println("log: " + logs.get(printedLogs).msg);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
