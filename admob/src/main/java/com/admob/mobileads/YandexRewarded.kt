/*
 * Bridges Google's mediation Adapter API to Yandex Mobile Ads rewarded ads. initialize starts the
 * Yandex SDK and then reports success. loadRewardedAd turns AdMob server parameters into a Yandex
 * request configuration and starts a load on a reused loader that calls back into this object.
 * onAdLoaded keeps the ad, hands this adapter to AdMob and routes ad events to the returned
 * callback. showAd needs a loaded ad and an Activity, so a load must finish before a show.
 */
package com.admob.mobileads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.admob.mobileads.base.AdErrorCreator
import com.admob.mobileads.base.AdErrorMapper
import com.admob.mobileads.base.AdRequestConfigurationFactory
import com.admob.mobileads.base.SdkVersionInfo
import com.admob.mobileads.base.ServerExtrasParserFactory
import com.admob.mobileads.rewarded.RewardedAdEventAdapter
import com.ironsource.adapters.custom.yandex.rewarded.RewardedAdLoaderFactory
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
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

/**
 * Returns Log.d's Int result, which callers ignore; it is used only when showAd cannot show.
 */
private object ShowNotReadyLogger : () -> Int {
    override fun invoke() = Log.d("Yandex AdMob Adapter", "Tried to show a Yandex Mobile Ads SDK rewarded ad before it finished loading. Please try again.")
}

class YandexRewarded @JvmOverloads constructor(
    private val rewardedLoaderFactory: RewardedAdLoaderFactory = RewardedAdLoaderFactory,
    private val adRequestMapper: AdRequestConfigurationFactory = AdRequestConfigurationFactory(),
    private val adMobAdErrorCreator: AdErrorCreator = AdErrorCreator(),
    private val yandexErrorConverter: AdErrorMapper = AdErrorMapper(),
    private val adMobServerExtrasParserProvider: ServerExtrasParserFactory = ServerExtrasParserFactory,
    private val yandexVersionInfoProvider: SdkVersionInfo = SdkVersionInfo
) : Adapter(), MediationRewardedAd, RewardedAdLoadListener {

    /**
     * Overwritten on each load; the listener methods below report through whichever callback was
     * set last.
     */
    private var loadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>? = null
    private var rewardedAd: RewardedAd? = null
    /**
     * Created on the first load and reused for later loads, so the listener is registered only
     * once.
     */
    private var rewardedAdLoader: RewardedAdLoader? = null

    private fun invokeInitializationSucceeded(initializationCompleteCallback: InitializationCompleteCallback) = initializationCompleteCallback.onInitializationSucceeded()

    override fun getVersionInfo(): VersionInfo = yandexVersionInfoProvider.adapterVersionInfo

    override fun getSDKVersionInfo(): VersionInfo = yandexVersionInfoProvider.sdkVersionInfo

    override fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        list: List<MediationConfiguration>
    ) = MobileAds.initialize(context) {
        // Success is reported only from the Yandex initialization completion block, never before
        // it.
        invokeInitializationSucceeded(initializationCompleteCallback)
    }

    override fun loadRewardedAd(
        mediationRewardedAdConfiguration: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ) {
        // Stored before the try so that the catch block and later listener calls can report to it.
        loadCallback = callback

        val adMobServerExtras: Bundle = mediationRewardedAdConfiguration.serverParameters

        try {
            val adMobServerExtrasParser = adMobServerExtrasParserProvider.createServerExtrasParser(adMobServerExtras)
            val adRequestConfiguration =
                adRequestMapper.createAdRequestConfiguration(adMobServerExtrasParser)

            // A null configuration is reported as an "Invalid request" failure, and no loader is
            // created or called.
            if (adRequestConfiguration != null) {
                val context = mediationRewardedAdConfiguration.context

                var rewardedAdLoader = rewardedAdLoader
                if (rewardedAdLoader == null) {
                    rewardedAdLoader = rewardedLoaderFactory.createRewardedAdLoader(context)
                    // Registering this object routes load results to onAdLoaded or
                    // onAdFailedToLoad.
                    rewardedAdLoader.setAdLoadListener(this)
                    this.rewardedAdLoader = rewardedAdLoader
                }
                rewardedAdLoader.loadAd(adRequestConfiguration)
            } else {
                val yandexError = yandexErrorConverter.createError("Invalid request")
                val adError = adMobAdErrorCreator.createAdRequestError(yandexError)
                loadCallback?.onFailure(adError)
            }

        } catch (throwable: Throwable) {
            // Any throwable from parsing, mapping or the loader becomes a load failure; a null
            // message becomes an empty string.
            val yandexError = yandexErrorConverter.createError(throwable.message.orEmpty())
            val adError = adMobAdErrorCreator.createAdRequestError(yandexError)
            loadCallback?.onFailure(adError)
        }
    }

    override fun showAd(context: Context) {
        val rewardedAd = rewardedAd
        val activity = context as? Activity

        // A non-Activity context, such as an application context, is treated like a missing ad: it
        // logs and returns.
        if (rewardedAd == null || activity == null) {
            ShowNotReadyLogger.invoke()
            return
        }

        rewardedAd.show(activity)
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        this.rewardedAd = rewardedAd

        loadCallback?.let {
            // onSuccess returns the callback that the event adapter needs, so the listener can
            // only be attached after it; if loadCallback is null, the ad is stored without a
            // listener.
            val adCallback: MediationRewardedAdCallback = it.onSuccess(this)
            rewardedAd.setAdEventListener(RewardedAdEventAdapter(adCallback, adMobAdErrorCreator))
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        // Yandex load errors are converted to AdMob errors the same way as parsing failures.
        val adError = adMobAdErrorCreator.createAdRequestError(error)
        loadCallback?.onFailure(adError)
    }
}
