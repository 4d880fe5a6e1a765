// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.StandIn;

/** Answers each request on the main looper with an ad or no fill, as StandIn says for the ad unit. */
public final class NativeAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdLoadListener listener;

    /**
     * The context goes unused here, unlike in the SDK loader.
     */
    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        String adUnitId = configuration.getAdUnitId();
        StandIn.Fill fill = StandIn.answer(adUnitId, configuration);
        handler.post(() -> {
            NativeAdLoadListener listener = this.listener;
            if (listener == null) {
                return;
            }
            if (fill == null) {
                listener.onAdFailedToLoad(StandIn.noFillError(adUnitId));
            } else {
                listener.onAdLoaded(new NativeAd(adUnitId, fill.getAssets()));
            }
        });
    }
}
