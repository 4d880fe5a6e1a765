/*
 * Adapts a Yandex rewarded ad to the ironSource rewarded video interface. loadAd turns AdData into
 * a request configuration, keeps the ironSource listener and a weak reference to the activity, and
 * starts the Yandex loader with this object as its load listener. onAdLoaded and onAdFailedToLoad
 * then report back through that stored listener. showAd needs both a loaded ad and a still-live
 * activity, and releaseMemory clears all of this shared state.
 */
package com.ironsource.adapters.custom.yandex

import android.app.Activity
import com.ironsource.adapters.custom.yandex.base.AdRequestConfigurationFactory
import com.ironsource.adapters.custom.yandex.base.AdRequestErrorMapper
import com.ironsource.adapters.custom.yandex.rewarded.RewardedAdLoaderFactory
import com.ironsource.adapters.custom.yandex.rewarded.RewardedEventListenerAdapter
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.model.NetworkSettings
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader
import java.lang.ref.WeakReference

class YandexCustomRewardedVideo @JvmOverloads constructor(
    networkSettings: NetworkSettings,
    private val adDataMapper: AdRequestConfigurationFactory = AdRequestConfigurationFactory(),
    private val adRequestErrorConverter: AdRequestErrorMapper = AdRequestErrorMapper,
    private val loaderFactory: RewardedAdLoaderFactory = RewardedAdLoaderFactory
) : BaseRewardedVideo(networkSettings), RewardedAdLoadListener {

    private var rewardedAd: RewardedAd? = null
    private var rewardedListener: RewardedVideoAdListener? = null


    private var adLoader: RewardedAdLoader? = null
    private var activityRef: WeakReference<Activity>? = null


    override fun loadAd(adData: AdData, activity: Activity, rewardedAdListener: RewardedVideoAdListener) {
        try {
            // A null configuration skips loading entirely, and the failure is reported below with
            // code 1002.
            adDataMapper.buildAdRequestConfiguration(adData)?.let { configuration ->
                rewardedListener = rewardedAdListener
                activityRef = WeakReference(activity)
                // The loader is created only once and reused on later loads. Its load listener is
                // set again on every call because releaseMemory detaches it.
                if (adLoader == null) adLoader = loaderFactory.createRewardedAdLoader(activity)
                adLoader?.apply {
                    setAdLoadListener(this@YandexCustomRewardedVideo)
                    loadAd(configuration)
                }
            } ?: run {
                rewardedAdListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, "Invalid ad configuration")
            }
        } catch (e: Throwable) {
            rewardedAdListener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1000, e.message
            )
        }

    }

    override fun showAd(adData: AdData, rewardedAdListener: RewardedVideoAdListener) {
        // The field is copied to a local so that the null check and the show both use the same
        // value.
        val rewardedAd = rewardedAd
        val activity = activityRef?.get()
        if (rewardedAd != null && activity != null) {
            // Show-time events go through RewardedEventListenerAdapter to the listener passed to
            // this call, not to the one stored during loading.
            rewardedAd.setAdEventListener(RewardedEventListenerAdapter(rewardedAdListener))
            rewardedAd.show(activity)
            // Clearing the field makes isAdAvailable false after a single show, so a second showAd
            // fails with code 1001 until a new load succeeds.
            this.rewardedAd = null
        } else {
            rewardedAdListener.onAdShowFailed(1001, "There is no available ad to show")
        }
    }

    override fun isAdAvailable(adData: AdData): Boolean {
        return rewardedAd != null
    }

    /**
     * This ad is what showAd and isAdAvailable read. After releaseMemory the listener is null, so
     * nothing is reported.
     */
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        this.rewardedAd = rewardedAd
        rewardedListener?.onAdLoadSuccess()
    }

    /**
     * The error type and code come from AdRequestErrorMapper, and the error description is passed
     * as the message.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        val type = adRequestErrorConverter.toAdapterErrorType(error)
        val code = adRequestErrorConverter.toIronSourceErrorCode(error)
        rewardedListener?.onAdLoadFailed(type, code, error.description)

    }


    override fun releaseMemory() {
        super.releaseMemory()
        rewardedAd = null
        activityRef?.clear()
        activityRef = null
        // The loader object itself is kept after cancelling, so the next loadAd reuses it rather
        // than creating a new one.
        adLoader?.cancelLoading()
        adLoader?.setAdLoadListener(null)
        rewardedListener = null
    }
}
