// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.common;

import com.yandex.mobile.ads.nativeads.NativeAdAssets;
import com.yandex.mobile.ads.rewarded.Reward;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's only control point (no such class in the real SDK): whoever drives the stand-in
 * sets, per ad unit id, whether a request is filled and with what, and reads back the last request
 * made for an ad unit id and the settings given to {@link MobileAds}. A unit with nothing set gets
 * no fill.
 */
public final class StandIn {
    /** What a filled ad unit answers with. */
    public static final class Fill {
        private final Reward reward;
        private final NativeAdAssets assets;

        Fill(Reward reward, NativeAdAssets assets) {
            this.reward = reward;
            this.assets = assets;
        }

        public Reward getReward() {
            return reward;
        }

        public NativeAdAssets getAssets() {
            return assets;
        }
    }

    private static final Map<String, Fill> FILLS = new HashMap<>();
    private static final Map<String, Object> REQUESTS = new HashMap<>();
    static Boolean ageRestrictedUser;
    static Boolean userConsent;

    private StandIn() {
    }

    /** Interstitial and banner requests for this unit are filled (a rewarded ad so filled gives no reward). */
    public static void fill(String adUnitId) {
        FILLS.put(adUnitId, new Fill(null, new NativeAdAssets()));
    }

    /** Rewarded requests for this unit are filled, and a shown ad rewards with this amount and type. */
    public static void fillRewarded(String adUnitId, int amount, String type) {
        FILLS.put(adUnitId, new Fill(new Reward(amount, type), new NativeAdAssets()));
    }

    /** Native requests for this unit are filled with an ad that carries these assets. */
    public static void fillNative(String adUnitId, NativeAdAssets assets) {
        FILLS.put(adUnitId, new Fill(null, assets));
    }

    /** Requests for this unit answer with no fill (code 4), as for a unit with nothing set. */
    public static void noFill(String adUnitId) {
        FILLS.remove(adUnitId);
    }

    /** Forgets every fill, recorded request and setting. */
    public static void reset() {
        FILLS.clear();
        REQUESTS.clear();
        ageRestrictedUser = null;
        userConsent = null;
    }

    /**
     * The last request loaded for this unit: an {@link AdRequestConfiguration} (interstitial,
     * rewarded), a NativeAdRequestConfiguration, or an {@link AdRequest} (banner); null if none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T lastRequest(String adUnitId) {
        return (T) REQUESTS.get(adUnitId);
    }

    /** The last value given to {@link MobileAds#setAgeRestrictedUser}, null if never set. */
    public static Boolean getAgeRestrictedUser() {
        return ageRestrictedUser;
    }

    /** The last value given to {@link MobileAds#setUserConsent}, null if never set. */
    public static Boolean getUserConsent() {
        return userConsent;
    }

    /** Used by the stand-in's loaders: records the request and gives the unit's fill, null for no fill. */
    public static Fill answer(String adUnitId, Object request) {
        REQUESTS.put(adUnitId, request);
        return adUnitId == null ? null : FILLS.get(adUnitId);
    }

    /** Used by the stand-in's loaders: the no-fill error for a unit. */
    public static AdRequestError noFillError(String adUnitId) {
        return new AdRequestError(4, "No ad to show for ad unit " + adUnitId, adUnitId, 0, null);
    }
}
