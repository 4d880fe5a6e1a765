package com.admob.mobileads.rewarded

import com.admob.mobileads.base.AdErrorCreator
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener

/**
 * Passes rewarded events one to one to the mediation callback, as the interstitial forwarder does:
 * shown becomes opened, dismissed becomes closed, and the reward goes on with its amount and type.
 */
class RewardedAdEventAdapter(
    private val rewardedAdCallback: MediationRewardedAdCallback,
    private val errorConverter: AdErrorCreator
) : RewardedAdEventListener {

    override fun onAdShown() = rewardedAdCallback.onAdOpened()

    /**
     * Goes through createAdError, so the code is 0 for every show failure.
     */
    override fun onAdFailedToShow(adError: AdError) =
        rewardedAdCallback.onAdFailedToShow(errorConverter.createAdError(adError))

    override fun onAdDismissed() = rewardedAdCallback.onAdClosed()

    override fun onAdClicked() = rewardedAdCallback.reportAdClicked()

    /**
     * Impression data is not passed on; a null value still reports the impression.
     */
    override fun onAdImpression(impressionData: ImpressionData?) = rewardedAdCallback.reportAdImpression()

    /**
     * Amount and type are read from the ad network's reward each time AdMob asks for them.
     */
    override fun onRewarded(reward: Reward) = rewardedAdCallback.onUserEarnedReward(object : RewardItem {
        override fun getAmount(): Int = reward.amount

        override fun getType(): String = reward.type
    })
}
