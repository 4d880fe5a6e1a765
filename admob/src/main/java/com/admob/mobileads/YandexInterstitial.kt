/*
 * Connects Google Mobile Ads mediation to the Yandex Mobile Ads SDK for interstitials. A single
 * object acts as the mediation adapter, the ad that gets shown and the Yandex load listener.
 * loadInterstitialAd stores the AdMob callback, turns the server parameters into a request
 * configuration and starts a load on a loader that is created once and then reused. The loader
 * reports back through onAdLoaded or onAdFailedToLoad, and both pass the result to the stored
 * callback. showAd only works after onAdLoaded has stored the ad.
 */
package com.admob.mobileads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.admob.mobileads.base.AdErrorMapper
import com.admob.mobileads.base.AdErrorCreator
import com.admob.mobileads.base.ServerExtrasParserFactory
import com.admob.mobileads.base.AdRequestConfigurationFactory
import com.admob.mobileads.base.SdkVersionInfo
import com.admob.mobileads.interstitial.InterstitialAdEventForwarder
import com.admob.mobileads.interstitial.InterstitialAdLoaderFactory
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
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

class YandexInterstitial @JvmOverloads constructor(
    private val interstitialLoaderFactory: InterstitialAdLoaderFactory = InterstitialAdLoaderFactory,
    private val adRequestMapper: AdRequestConfigurationFactory = AdRequestConfigurationFactory(),
    private val adMobAdErrorCreator: AdErrorCreator = AdErrorCreator(),
    private val yandexErrorConverter: AdErrorMapper = AdErrorMapper(),
    private val adMobServerExtrasParserProvider: ServerExtrasParserFactory = ServerExtrasParserFactory,
    private val yandexVersionInfoProvider: SdkVersionInfo = SdkVersionInfo
) : Adapter(), MediationInterstitialAd, InterstitialAdLoadListener {

    /**
     * Holds the callback from the most recent load call; a second load replaces it, so results
     * still pending from the earlier load go to the newer callback.
     */
    private var loadCallback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>? = null
    private var interstitialAd: InterstitialAd? = null
    /**
     * Created on the first load with this object as its listener, and reused by every later load.
     */
    private var adLoader: InterstitialAdLoader? = null

    override fun loadInterstitialAd(mediationInterstitialAdConfiguration: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>) {
        this.loadCallback = callback
        mediationInterstitialAdConfiguration.run {
            try {
                val serverExtras = adMobServerExtrasParserProvider.createServerExtrasParser(serverParameters)
                // A null configuration means the server extras could not form a request, and the
                // elvis branch reports "Invalid request"; the run block returns Unit, so that
                // branch never fires after a load has started.
                adRequestMapper.createAdRequestConfiguration(serverExtras)?.run {
                    // The listener is attached only when the loader is created, so a reused loader
                    // keeps its original listener.
                    val adLoaderWithListener = adLoader ?: interstitialLoaderFactory.createLoader(context).apply {
                        setAdLoadListener(this@YandexInterstitial)
                        adLoader = this
                    }
                    adLoaderWithListener.loadAd(this)
                } ?: loadCallback?.onFailure(adMobAdErrorCreator.createAdRequestError(yandexErrorConverter.createError("Invalid request")))
            } catch (e: Throwable) {
                // Any throwable from parsing, building the configuration, creating the loader or
                // loadAd becomes an AdMob failure; a null message becomes an empty error text.
                loadCallback?.onFailure(adMobAdErrorCreator.createAdRequestError(yandexErrorConverter.createError(e.message ?: "")))
            }
        }
    }

    /**
     * onSuccess returns the AdMob-side ad callback, and the forwarder wraps it so that Yandex show
     * and click events reach AdMob; with no stored callback, the ad is kept but no event listener
     * is set.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        this.interstitialAd = interstitialAd
        this.loadCallback?.run {
           onSuccess(this@YandexInterstitial).run {
                interstitialAd.setAdEventListener(InterstitialAdEventForwarder(this, adMobAdErrorCreator))
            }
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        val adError = adMobAdErrorCreator.createAdRequestError(error)
        loadCallback?.onFailure(adError)
    }

    /**
     * Both a loaded ad and an Activity context are required; otherwise the method only logs and
     * tells the callback nothing, and the same log line also covers a non-Activity context.
     */
    override fun showAd(context: Context) {
        if (interstitialAd != null && context is Activity) {
            interstitialAd?.show(context)
        } else {
            Log.d("Yandex AdMob Adapter", "Tried to show a Yandex Mobile Ads SDK interstitial ad before it finished loading. Please try again.")
        }
    }

    override fun initialize(context: Context, initializationCompleteCallback: InitializationCompleteCallback, list: List<MediationConfiguration>) {
        // Success is reported from inside the Yandex initialization completion block, so AdMob
        // waits until the SDK has finished.
        MobileAds.initialize(context) { initializationCompleteCallback.onInitializationSucceeded() }
    }

    /**
     * Both version values come from the injected provider, which lets them be substituted.
     */
    override fun getSDKVersionInfo(): VersionInfo = yandexVersionInfoProvider.sdkVersionInfo
    override fun getVersionInfo(): VersionInfo = yandexVersionInfoProvider.adapterVersionInfo
}
