/*
 * Adapts a Yandex Mobile Ads interstitial to AdMob mediation, where AdMob calls initialize, then
 * loadInterstitialAd, and later showAd on the same instance. A load parses AdMob's server
 * parameters into extras, maps them to a Yandex request and starts it on a lazily created loader
 * that reports back to this object as its listener. The outcome arrives in onAdLoaded or
 * onAdFailedToLoad, which resolve the AdMob callback stored by the latest load. A successful load
 * keeps the ad for showAd and forwards its later events to AdMob through an
 * InterstitialEventListener.
 */
package com.admob.mobileads

import android.app.Activity
import android.content.Context
import android.util.Log

import com.admob.mobileads.base.AdMobErrorCreator
import com.admob.mobileads.base.AdRequestMapper
import com.admob.mobileads.base.ErrorConverter
import com.admob.mobileads.base.ServerExtrasParser
import com.admob.mobileads.base.VersionInfoProvider
import com.admob.mobileads.interstitial.InterstitialEventListener
import com.admob.mobileads.interstitial.InterstitialLoaderFactory
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.common.OpenLinksInAppConfigurator
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

import kotlin.jvm.JvmOverloads

/**
 * Object for getting the interstitial from Yandex Mobile Ads SDK and providing it to AdMob.
 *
 * @param interstitialLoaderFactory          loader factory instance.
 * @param adRequestMapper          request mapper instance.
 * @param adMobAdErrorCreator           error creator instance.
 * @param yandexErrorConverter         error converter instance.
 * @param adMobServerExtrasParserProvider   server extras parser instance.
 * @param yandexVersionInfoProvider    version provider instance.
 * @param yandexAdMobOpenLinksInAppConfigurator [OpenLinksInAppConfigurator] instance.
 */
class YandexInterstitial @JvmOverloads constructor(
    private val interstitialLoaderFactory: InterstitialLoaderFactory = InterstitialLoaderFactory(),
    private val adRequestMapper: AdRequestMapper = AdRequestMapper(),
    private val adMobAdErrorCreator: AdMobErrorCreator = AdMobErrorCreator(),
    private val yandexErrorConverter: ErrorConverter = ErrorConverter(),
    private val adMobServerExtrasParserProvider: ServerExtrasParser = ServerExtrasParser(),
    private val yandexVersionInfoProvider: VersionInfoProvider = VersionInfoProvider(),
    private val yandexAdMobOpenLinksInAppConfigurator: OpenLinksInAppConfigurator = OpenLinksInAppConfigurator(),
) : Adapter(), MediationInterstitialAd, InterstitialAdLoadListener {

    /**
     * Set on each load and read by the listener methods; it stays null until the first load, and
     * each later load replaces it.
     */
    private var loadCallback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>? = null

    /**
     * Created on the first valid request and reused afterwards, so this object is registered as
     * its listener only once.
     */
    private var adLoader: InterstitialAdLoader? = null
    /**
     * Holds the last ad reported by onAdLoaded; showAd reads it.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Copied from the parsed extras on each valid request and applied to the ad just before it is
     * shown.
     */
    private var openLinksSetting: Boolean = false

    override fun getSDKVersionInfo(): VersionInfo {
        return yandexVersionInfoProvider.sdkVersionInfo()
    }

    override fun getVersionInfo(): VersionInfo {
        return yandexVersionInfoProvider.versionInfo()
    }

    override fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        list: List<MediationConfiguration>,
    ) {
        // AdMob's callback is completed only inside the SDK's completion listener, and the
        // mediation configuration list is not read.
        MobileAds.initialize(context) {
            notifyInitializationSucceeded(initializationCompleteCallback)
        }
    }

    override fun loadInterstitialAd(
        mediationInterstitialAdConfiguration: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>,
    ) {
        loadCallback = callback
        val mediationServerParameters = mediationInterstitialAdConfiguration.serverParameters
        try {
            val serverExtras = adMobServerExtrasParserProvider.parse(mediationServerParameters)
            val adRequest = adRequestMapper.map(serverExtras)

            // A null request means the extras could not be mapped, so the load fails with an
            // "Invalid request" error without calling the SDK.
            if (adRequest != null) {
                openLinksSetting = serverExtras.shouldOpenLinksInApp
                val loader = adLoader ?: interstitialLoaderFactory.createLoader(mediationInterstitialAdConfiguration.context).apply {
                    setAdLoadListener(this@YandexInterstitial)
                    adLoader = this
                }
                // The result arrives asynchronously in onAdLoaded or onAdFailedToLoad rather than
                // from this call.
                loader.loadAd(adRequest)
            } else {
                val error = yandexErrorConverter.createRequestError("Invalid request")
                loadCallback?.onFailure(adMobAdErrorCreator.createError(error))
            }
        } catch (throwable: Throwable) {
            val error = yandexErrorConverter.createRequestError(throwable.message ?: "")
            loadCallback?.onFailure(adMobAdErrorCreator.createError(error))
        }
    }

    /**
     * Showing needs both a loaded ad and an Activity context; otherwise only a debug log is
     * written and no AdMob callback is invoked.
     */
    override fun showAd(context: Context) {
        val interstitialAdToShow = interstitialAd

        val activity = (context as? Activity)
        if (interstitialAdToShow != null && activity != null) {
            // The open-links flag is applied at show time, so it comes from the most recent valid
            // request.
            yandexAdMobOpenLinksInAppConfigurator.configureOpenLinksInApp(interstitialAdToShow, openLinksSetting)
            interstitialAdToShow.show(activity)
        } else {
            Log.d("YandexAds", "Unable to display Interstitial ad. Context is not an Activity.")
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        this.interstitialAd = interstitialAd
        loadCallback?.let {
            // onSuccess hands this object to AdMob as the loaded ad and returns the callback that
            // the event listener uses for the ad's later events; with no stored load callback, the
            // ad is still kept but gets no listener.
            val adCallback: MediationInterstitialAdCallback = it.onSuccess(this)
            interstitialAd.setAdEventListener(InterstitialEventListener(adCallback, adMobAdErrorCreator))
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        // The SDK error is converted to AdMob's AdError before the stored callback fails; nothing
        // is reported if no load has stored a callback.
        val adError: AdError = adMobAdErrorCreator.createError(error)
        loadCallback?.onFailure(adError)
    }

    private fun notifyInitializationSucceeded(callback: InitializationCompleteCallback) {
        callback.onInitializationSucceeded()
    }

}
