/*
 * Relays each Yandex interstitial event to the AdMob mediation callback, one call per event. Only
 * a show failure carries data, and errorConverter turns it into an AdMob error before it is passed
 * on.
 */
package com.admob.mobileads.interstitial

import com.admob.mobileads.base.AdErrorCreator
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

class InterstitialAdEventForwarder(
    private val interstitialAdCallback: MediationInterstitialAdCallback,
    private val errorConverter: AdErrorCreator
) : InterstitialAdEventListener {

    override fun onAdClicked() {
        interstitialAdCallback.reportAdClicked()
    }

    /**
     * impressionData may be null and is never read, because the AdMob impression report takes no
     * details.
     */
    override fun onAdImpression(impressionData: ImpressionData?) {
        interstitialAdCallback.reportAdImpression()
    }

    override fun onAdDismissed() {
        interstitialAdCallback.onAdClosed()
    }

    override fun onAdShown() {
        interstitialAdCallback.onAdOpened()
    }

    override fun onAdFailedToShow(adError: AdError) {
        interstitialAdCallback.onAdFailedToShow(errorConverter.createAdError(adError))
    }
}
