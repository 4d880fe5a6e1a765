/*
 * Bridges AdMob mediation rewarded-ad requests to the Yandex ads SDK. loadRewardedAd parses the
 * server parameters into extras and maps them to a request configuration. It then starts a loader,
 * created on first use, whose listener is this object. Results arrive in onAdLoaded or
 * onAdFailedToLoad, which report to the stored AdMob load callback. A loaded ad is kept and given
 * a RewardedEventAdapter built from the callback AdMob returns, so showAd can later display it in
 * an Activity, using the open-links setting saved at load time.
 */
package com.admob.mobileads

import android.app.Activity
import android.content.Context
import com.admob.mobileads.base.AdMobErrorCreator
import com.admob.mobileads.base.AdRequestMapper
import com.admob.mobileads.base.ErrorConverter
import com.admob.mobileads.base.ServerExtrasParser
import com.admob.mobileads.base.VersionInfoProvider
import com.admob.mobileads.rewarded.RewardedEventAdapter
import com.admob.mobileads.rewarded.RewardedLoaderFactory
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.common.OpenLinksInAppConfigurator
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

/**
 * The no-argument overload builds every collaborator with its default constructor.
 */
class YandexRewarded @JvmOverloads constructor(
    private val rewardedLoaderFactory: RewardedLoaderFactory = RewardedLoaderFactory(),
    private val adRequestMapper: AdRequestMapper = AdRequestMapper(),
    private val adMobAdErrorCreator: AdMobErrorCreator = AdMobErrorCreator(),
    private val yandexErrorConverter: ErrorConverter = ErrorConverter(),
    private val adMobServerExtrasParserProvider: ServerExtrasParser = ServerExtrasParser(),
    private val yandexVersionInfoProvider: VersionInfoProvider = VersionInfoProvider(),
    private val yandexAdMobOpenLinksInAppConfigurator: OpenLinksInAppConfigurator = OpenLinksInAppConfigurator(),
) : Adapter(), MediationRewardedAd, RewardedAdLoadListener {
    /**
     * Holds the callback from the most recent loadRewardedAd; a later load overwrites it, so load
     * results always go to the latest request.
     */
    private var adLoadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>? = null

    /**
     * Created on the first valid load and reused afterwards, so setAdLoadListener runs only once.
     */
    private var rewardedAdLoader: RewardedAdLoader? = null

    private var rewardedAd: RewardedAd? = null

    /**
     * Copied from the server extras on each valid load and applied just before showing.
     */
    private var openLinksInApp: Boolean = false

    override fun getVersionInfo(): VersionInfo {
        return yandexVersionInfoProvider.adapterVersionInfo()
    }

    override fun getSDKVersionInfo(): VersionInfo {
        return yandexVersionInfoProvider.sdkVersionInfo()
    }

    override fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        list: List<MediationConfiguration>
    ) {
        // Success is reported when the SDK's completion block runs; the mediation configuration
        // list is never read.
        MobileAds.initialize(context) {
            initializationCompleteCallback.onInitializationSucceeded()
        }
    }

    override fun loadRewardedAd(
        mediationRewardedAdConfiguration: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ){
        this.adLoadCallback = callback
        val serverParameters = mediationRewardedAdConfiguration.serverParameters
        try {
            val serverExtras = adMobServerExtrasParserProvider.parse(serverParameters)
            val configuration = adRequestMapper.map(serverExtras)
            // A null configuration means the extras could not be mapped, so the loader is neither
            // created nor used and an "Invalid request" failure is reported.
            if (configuration != null) {
                this.openLinksInApp = serverExtras.isOpenLinksInApp
                val context: Context = mediationRewardedAdConfiguration.context
                var loader = rewardedAdLoader
                if (loader == null) {
                    loader = rewardedLoaderFactory.createLoader(context)
                    loader.setAdLoadListener(this)
                    rewardedAdLoader = loader
                }
                loader.loadAd(configuration)
            } else {
                val error = yandexErrorConverter.createError("Invalid request")
                adLoadCallback?.onFailure(adMobAdErrorCreator.create(error))
            }
        } catch (e: Throwable) {
            val error = yandexErrorConverter.createError(e.message ?: "")
            adLoadCallback?.onFailure(adMobAdErrorCreator.create(error))
        }
    }

    override fun showAd(context: Context) {
        // Runs when there is no loaded ad or no activity to show it in
        val onShowFailed: () -> Unit = {}
        val ad = rewardedAd
        // A context that is not an Activity, such as an application context, cannot show the ad
        // and takes the else branch.
        val activity = context as? Activity
        if (ad != null && activity != null) {
            // Applied before show so the setting from the last load governs this showing.
            yandexAdMobOpenLinksInAppConfigurator.configureOpenLinksInApp(ad, openLinksInApp)
            ad.show(activity)
        } else {
            onShowFailed()
        }
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        this.rewardedAd = rewardedAd
        adLoadCallback?.let {
            // onSuccess returns the callback that receives show-time events, and the event
            // listener is attached only here, so an ad loaded with no stored callback is kept but
            // gets no listener.
            val callback: MediationRewardedAdCallback = it.onSuccess(this)
            rewardedAd.setAdEventListener(
                RewardedEventAdapter(
                    callback,
                    adMobAdErrorCreator
                )
            )
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        // Converts the Yandex request error into an AdMob AdError before reporting it.
        val adError: AdError = adMobAdErrorCreator.create(error)
        adLoadCallback?.onFailure(adError)
    }
}
