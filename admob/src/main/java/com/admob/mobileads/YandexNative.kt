/*
 * Adapts Yandex native ads to Google Mobile Ads mediation. Each load reads the ad unit id from the
 * server parameters and fails straight away if it is missing or empty. Otherwise it builds a new
 * NativeAdLoader and attaches a NativeAdMediationLoader that carries the callback and the
 * mediation extras. It then loads a request built from the wrapped mediation configuration. Once
 * the load starts, results reach AdMob through that listener; this class itself only reports
 * failures that happen before then.
 */
package com.admob.mobileads

import android.content.Context
import com.admob.mobileads.base.AdErrorMapper
import com.admob.mobileads.base.AdErrorCreator
import com.admob.mobileads.base.ServerExtrasParserFactory
import com.admob.mobileads.base.MediationAdRequestWrapper
import com.admob.mobileads.base.AdRequestFactory
import com.admob.mobileads.base.SdkVersionInfo
import com.admob.mobileads.nativeads.NativeAdMediationLoader
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.nativeads.NativeAdLoader

/**
 * Unlike an adapter that also acts as the load listener, this class hands result handling to a
 * separate listener object.
 */
class YandexNative @JvmOverloads constructor(
    private val yandexAdRequestCreator: AdRequestFactory = AdRequestFactory(),
    private val adMobAdErrorCreator: AdErrorCreator = AdErrorCreator(),
    private val yandexErrorConverter: AdErrorMapper = AdErrorMapper(),
    private val adMobServerExtrasParserProvider: ServerExtrasParserFactory = ServerExtrasParserFactory,
    private val yandexVersionInfoProvider: SdkVersionInfo = SdkVersionInfo
) : Adapter() {

    /**
     * Assigned at the start of each load, before the listener is built and before any failure path
     * reads it.
     */
    private var loadCallback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>? = null

    override fun initialize(context: Context, initializationCompleteCallback: InitializationCompleteCallback, list: List<MediationConfiguration>) {
        MobileAds.initialize(context) { initializationCompleteCallback.onInitializationSucceeded() }
    }


    override fun getSDKVersionInfo(): VersionInfo = yandexVersionInfoProvider.sdkVersionInfo

    override fun getVersionInfo(): VersionInfo = yandexVersionInfoProvider.adapterVersionInfo

    /**
     * A new loader is created on every call, so no loader or listener state carries over between
     * requests.
     */
    override fun loadNativeAd(mediationNativeAdConfiguration: MediationNativeAdConfiguration,
                              callback: MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>) {
        this.loadCallback = callback
        mediationNativeAdConfiguration.run {
            try {
                val serverExtras = adMobServerExtrasParserProvider.createServerExtrasParser(serverParameters)
                // Wraps the whole configuration, not just the server extras, so the request
                // factory can read targeting data from it.
                val nativeAdRequestParams = MediationAdRequestWrapper(mediationNativeAdConfiguration)
                val adUnitId = serverExtras.adUnitId
                // Both null and "" count as invalid; in either case no loader is created and the
                // failure is "Invalid request".
                if (adUnitId.isNullOrEmpty()) {
                    loadCallback?.onFailure(adMobAdErrorCreator.createAdRequestError(yandexErrorConverter.createError("Invalid request")))
                } else {
                    // The label lets the inner run block, whose receiver is the request
                    // configuration, still refer to the loader.
                    NativeAdLoader(context).run adLoader@{
                        // The listener holds this request's callback and mediation extras.
                        // It is null only when no callback is stored.
                        val adLoadListener = this@YandexNative.loadCallback?.let { callback ->
                            NativeAdMediationLoader(context, callback, mediationExtras)
                        }
                        yandexAdRequestCreator.createNativeAdRequestConfiguration(nativeAdRequestParams, adUnitId).run {
                            // The listener is set before loadAd so that the outcome of this load
                            // reaches it.
                            this@adLoader.setNativeAdLoadListener(adLoadListener)
                            this@adLoader.loadAd(this)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Throwables from parsing, wrapping, loader construction or request building are
                // turned into AdMob failures; a null message becomes an empty error text.
                loadCallback?.onFailure(adMobAdErrorCreator.createAdRequestError(yandexErrorConverter.createError(e.message ?: "")))
            }
        }
    }
}
