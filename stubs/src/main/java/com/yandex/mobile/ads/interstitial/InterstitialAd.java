// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

/** Shown once: tells its listener, on the main looper, shown, impression, dismissed. */
public final class InterstitialAd {
    private final String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdEventListener listener;
    private boolean shown;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, which reports dismissal when the user closes the ad, this ignores the
     * activity and dismisses at once.
     */
    public void show(Activity activity) {
        boolean shownBefore = shown;
        shown = true;
        handler.post(() -> {
            InterstitialAdEventListener listener = this.listener;
            if (listener == null) {
                return;
            }
            if (shownBefore) {
                listener.onAdFailedToShow(new AdError("The ad has already been shown"));
                return;
            }
            listener.onAdShown();
            listener.onAdImpression(new ImpressionData(adUnitId));
            listener.onAdDismissed();
        });
    }
}
