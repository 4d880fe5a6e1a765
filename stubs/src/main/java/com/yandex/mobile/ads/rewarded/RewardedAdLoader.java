// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.StandIn;

/** Answers each request on the main looper with an ad or no fill, as StandIn says for the ad unit. */
public final class RewardedAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedAdLoadListener listener;

    /**
     * The context goes unused here, unlike in the SDK loader.
     */
    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        String adUnitId = configuration.getAdUnitId();
        StandIn.Fill fill = StandIn.answer(adUnitId, configuration);
        handler.post(() -> {
            RewardedAdLoadListener listener = this.listener;
            if (listener == null) {
                return;
            }
            if (fill == null) {
                listener.onAdFailedToLoad(StandIn.noFillError(adUnitId));
            } else {
                listener.onAdLoaded(new RewardedAd(adUnitId, fill.getReward()));
            }
        });
    }

    /** Drops the answers not yet delivered. */
    public void cancelLoading() {
        handler.removeCallbacksAndMessages(null);
    }
}
