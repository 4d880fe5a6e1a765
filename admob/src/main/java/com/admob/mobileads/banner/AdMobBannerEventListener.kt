/*
 * Relays banner events from the Yandex SDK to the AdMob mediation callbacks. A successful load
 * hands the BannerAdWrapper to the load callback and stores the banner callback it returns, which
 * the click, leave and return events then use. Until a load succeeds, those events are dropped. A
 * failed load is converted through AdErrorCreator and reported as a failure.
 */
package com.admob.mobileads.banner

import com.admob.mobileads.base.AdErrorCreator
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

internal class AdMobBannerEventListener(
    private val mediationBannerAd: BannerAdWrapper,
    private val mediationAdLoadCallback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
    private val adMobAdErrorCreator: AdErrorCreator
) : BannerAdEventListener {

    private var mediationBannerAdCallback: MediationBannerAdCallback? = null

    override fun onAdLoaded() {
        mediationBannerAdCallback = mediationAdLoadCallback.onSuccess(mediationBannerAd)
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        val adError = adMobAdErrorCreator.createAdRequestError(adRequestError)
        mediationAdLoadCallback.onFailure(adError)
    }

    override fun onAdClicked() {
        mediationBannerAdCallback?.reportAdClicked()
    }

    override fun onLeftApplication() {
        mediationBannerAdCallback?.onAdLeftApplication()
    }

    /**
     * Returning to the app is reported to AdMob as the ad being closed.
     */
    override fun onReturnedToApplication() {
        mediationBannerAdCallback?.onAdClosed()
    }

    override fun onImpression(data: ImpressionData?) = Unit
}
