/*
 * Passes each Yandex rewarded ad event one to one to an ironSource rewarded video listener. It
 * keeps no state apart from the wrapped listener.
 */
package com.ironsource.adapters.custom.yandex.rewarded

import androidx.annotation.Keep
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener

internal class RewardedEventListenerAdapter(
    private val rewardedAdListener: RewardedVideoAdListener
) : RewardedAdEventListener {

    override fun onAdShown() = rewardedAdListener.onAdShowSuccess()

    /**
     * Show failures always use code 1000 and pass only the Yandex error description.
     */
    override fun onAdFailedToShow(adError: AdError) =
        rewardedAdListener.onAdShowFailed(1000, adError.description)

    override fun onAdDismissed() =
        rewardedAdListener.onAdClosed()

    /**
     * The Yandex reward object is dropped, so ironSource learns only that a reward was earned.
     */
    override fun onRewarded(reward: Reward) =
        rewardedAdListener.onAdRewarded()

    override fun onAdClicked() =
        rewardedAdListener.onAdClicked()

    /**
     * The androidx Keep annotation stops code shrinking from removing this override; ironSource
     * hears that the ad opened, and the impression data is ignored.
     */
    @Keep
    override fun onAdImpression(impressionData: ImpressionData?) =
        rewardedAdListener.onAdOpened()
}
