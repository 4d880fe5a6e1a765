// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;

/**
 * Shown once: tells its listener, on the main looper, shown, impression, the reward set for its
 * ad unit (none if the unit was filled without one), dismissed.
 */
public final class RewardedAd {
    private final String adUnitId;
    private final Reward reward;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedAdEventListener listener;
    private boolean shown;

    RewardedAd(String adUnitId, Reward reward) {
        this.adUnitId = adUnitId;
        this.reward = reward;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        boolean shownBefore = shown;
        shown = true;
        handler.post(() -> {
            RewardedAdEventListener listener = this.listener;
            if (listener == null) {
                return;
            }
            if (shownBefore) {
                listener.onAdFailedToShow(new AdError("The ad has already been shown"));
                return;
            }
            listener.onAdShown();
            listener.onAdImpression(new ImpressionData(adUnitId));
            // Reward and dismissal come at once here; the SDK waits on the user.
            if (reward != null) {
                listener.onRewarded(reward);
            }
            listener.onAdDismissed();
        });
    }
}
