// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.StandIn;

/** Answers each request on the main looper with an ad or no fill, as StandIn says for the ad unit. */
public final class InterstitialAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdLoadListener listener;

    /**
     * The context goes unused here, unlike in the SDK loader.
     */
    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        String adUnitId = configuration.getAdUnitId();
        StandIn.Fill fill = StandIn.answer(adUnitId, configuration);
        handler.post(() -> {
            InterstitialAdLoadListener listener = this.listener;
            if (listener == null) {
                return;
            }
            if (fill == null) {
                listener.onAdFailedToLoad(StandIn.noFillError(adUnitId));
            } else {
                listener.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    /** Drops the answers not yet delivered. */
    public void cancelLoading() {
        handler.removeCallbacksAndMessages(null);
    }
}
