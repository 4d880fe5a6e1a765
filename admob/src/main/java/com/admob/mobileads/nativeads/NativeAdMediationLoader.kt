/*
 * Receives the Yandex native load result and reports it to the AdMob load callback. On success,
 * adMappersFactory maps the ad and the mapper goes to onSuccess. A NativeAdEventForwarder is then
 * hooked to the callback AdMob returns, so later clicks and impressions reach AdMob. A load error
 * ends in onFailure, and so does a success that arrives after the context is gone.
 */
package com.admob.mobileads.nativeads

import android.content.Context
import android.os.Bundle
import com.admob.mobileads.base.AdErrorCreator
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.YandexNativeAdMappersFactory
import java.lang.ref.WeakReference

class NativeAdMediationLoader

internal constructor(
        context: Context,
        private val callback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>,
        private val extras: Bundle?,
        private val adMappersFactory: YandexNativeAdMappersFactory,
        private val adMobAdErrorCreator: AdErrorCreator
) : NativeAdLoadListener {

    // The context is held weakly so a pending load does not keep it reachable. If it has been
    // collected before the ad loads, a default error is reported instead of the ad.
    private val contextRef = WeakReference(context)

    constructor(
            context: Context,
            callback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>,
            extras: Bundle?
    ) : this(
            context,
            callback,
            extras,
            YandexNativeAdMappersFactory(),
            AdErrorCreator())

    override fun onAdLoaded(nativeAd: NativeAd) {
        val context = contextRef.get()
        if (context != null) {

            val nativeAdMapper = adMappersFactory.createAdMapper(context, nativeAd, extras)

            val mediationNativeAdCallback = callback.onSuccess(nativeAdMapper)
            // When onSuccess returns null, no forwarder is attached and this ad's events are not
            // reported to AdMob.
            if (mediationNativeAdCallback != null) {
                nativeAd.setNativeAdEventListener(NativeAdEventForwarder(mediationNativeAdCallback))
            }
        } else {
            val error = adMobAdErrorCreator.createDefaultError()
            callback.onFailure(error)
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        val adError = adMobAdErrorCreator.createAdRequestError(error)
        callback.onFailure(adError)
    }
}
