/*
 * Passes each Yandex interstitial display event to one matching ironSource interstitial listener
 * callback. It keeps no state apart from the wrapped listener.
 */
package com.ironsource.adapters.custom.yandex.interstitial

import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

internal class InterstitialEventListenerAdapter(private val interstitialAdListener: InterstitialAdListener) :
    InterstitialAdEventListener {

    override fun onAdShown() = interstitialAdListener.onAdShowSuccess()

    /**
     * Every show failure is reported with code 1000, with the Yandex error description as the
     * message.
     */
    override fun onAdFailedToShow(adError: AdError) =
        interstitialAdListener.onAdShowFailed(1000, adError.description)

    override fun onAdDismissed() =
        interstitialAdListener.onAdClosed()

    override fun onAdClicked() =
        interstitialAdListener.onAdClicked()

    /**
     * ironSource hears that the ad opened on the Yandex impression event, and the impression data
     * is ignored.
     */
    override fun onAdImpression(impressionData: ImpressionData?) =
        interstitialAdListener.onAdOpened()
}
