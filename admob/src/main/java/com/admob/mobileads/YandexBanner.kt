/*
 * Loads one banner per AdMob banner request. loadBannerAd parses the server parameters and
 * resolves the size through BannerSizeResolver, and rejects a blank ad unit id or a missing size.
 * It then creates a BannerAdView, attaches an AdMobBannerEventListener holding the AdMob callback,
 * and loads with a request built from the configuration. Every failure reaches callback.onFailure
 * through AdErrorMapper and AdErrorCreator.
 */
package com.admob.mobileads

import android.content.Context
import com.admob.mobileads.banner.AdMobBannerEventListener
import com.admob.mobileads.banner.BannerAdWrapper
import com.admob.mobileads.banner.BannerSizeResolver
import com.admob.mobileads.base.AdErrorCreator
import com.admob.mobileads.base.AdErrorMapper
import com.admob.mobileads.base.AdRequestFactory
import com.admob.mobileads.base.MediationAdRequestWrapper
import com.admob.mobileads.base.SdkVersionInfo
import com.admob.mobileads.base.ServerExtrasParserFactory
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.MobileAds

/**
 * Bridges AdMob mediation to the ad network's banners. Each request creates its own banner view,
 * whose event listener holds that request's callback.
 */
class YandexBanner @JvmOverloads constructor(
    private val adRequestFactory: AdRequestFactory = AdRequestFactory(),
    private val adMobAdErrorCreator: AdErrorCreator = AdErrorCreator(),
    private val yandexErrorConverter: AdErrorMapper = AdErrorMapper(),
    private val adMobServerExtrasParserProvider: ServerExtrasParserFactory = ServerExtrasParserFactory,
    private val yandexVersionInfoProvider: SdkVersionInfo = SdkVersionInfo
) : Adapter() {

    /**
     * The mediation configurations are ignored; success is reported only from the ad network's
     * MobileAds.initialize callback, which the jobs test sees arrive after the main looper is
     * idled.
     */
    override fun initialize(context: Context, initializationCompleteCallback: InitializationCompleteCallback, list: List<MediationConfiguration>) {
        MobileAds.initialize(context) { initializationCompleteCallback.onInitializationSucceeded() }
    }

    override fun getSDKVersionInfo(): VersionInfo = yandexVersionInfoProvider.sdkVersionInfo

    override fun getVersionInfo(): VersionInfo = yandexVersionInfoProvider.adapterVersionInfo

    override fun loadBannerAd(mediationBannerAdConfiguration: MediationBannerAdConfiguration,
                              callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>) {
        try {
            // Throws JSONException when the "parameter" key is missing; the catch below turns that
            // into onFailure with the exception's message.
            val serverExtras = adMobServerExtrasParserProvider.createServerExtrasParser(mediationBannerAdConfiguration.serverParameters)
            val context = mediationBannerAdConfiguration.context
            val adUnitId = serverExtras.adUnitId
            // Server-parameter width and height win over the AdMob size, and with neither the
            // result is null. Example: adWidth 300 and adHeight 250 with AdSize 320x50 give
            // 300x250.
            val adSize = BannerSizeResolver.resolveBannerSize(context, serverExtras, mediationBannerAdConfiguration.adSize)
            // Both rejections end the load before a view exists, so no request reaches the ad
            // network. createError gives code 2, which AdErrorMapper maps to 1, so AdMob sees 1
            // Invalid request.
            if (adUnitId.isNullOrBlank() || adSize == null) {
                callback.onFailure(adMobAdErrorCreator.createAdRequestError(yandexErrorConverter.createError("Invalid request")))
                return
            }
            // A new view per call, so separate requests never share a listener or callback.
            val bannerAdView = BannerAdView(context)
            bannerAdView.setAdUnitId(adUnitId)
            bannerAdView.setAdSize(adSize)
            // The listener holds this request's callback and a wrapper around this view, whose
            // getView returns the view itself.
            bannerAdView.setBannerAdEventListener(
                AdMobBannerEventListener(BannerAdWrapper(bannerAdView), callback, adMobAdErrorCreator))
            // The request is built from the whole configuration; the jobs test shows an extras key
            // arriving as a context tag and a child-directed value of 1 reaching the ad network as
            // an age-restricted user.
            bannerAdView.loadAd(adRequestFactory.createAdRequest(MediationAdRequestWrapper(mediationBannerAdConfiguration)))
        } catch (e: Throwable) {
            // As in the other adapters, a failure while parsing or building the request goes to
            // AdMob as a failure with its message.
            callback.onFailure(adMobAdErrorCreator.createAdRequestError(yandexErrorConverter.createError(e.message ?: "")))
        }
    }
}
