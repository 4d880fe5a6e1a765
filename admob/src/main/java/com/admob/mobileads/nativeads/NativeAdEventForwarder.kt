/*
 * Forwards Yandex native ad events to the AdMob native callback. A return to the app is reported
 * as the ad closing. Leaving the app is reported as the ad opening, followed by leaving the
 * application.
 */
package com.admob.mobileads.nativeads

import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAdEventListener

class NativeAdEventForwarder(
    private val adMobListener: MediationNativeAdCallback
) : NativeAdEventListener {

    override fun onReturnedToApplication() {
        adMobListener.onAdClosed()
    }

    override fun onAdClicked() {
        adMobListener.reportAdClicked()
    }

    override fun onLeftApplication() {
        adMobListener.onAdOpened()
        adMobListener.onAdLeftApplication()
    }

    override fun onImpression(impressionData: ImpressionData?) {
        adMobListener.reportAdImpression()
    }
}
