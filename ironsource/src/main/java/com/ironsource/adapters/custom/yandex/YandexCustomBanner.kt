package com.ironsource.adapters.custom.yandex

import android.app.Activity
import com.ironsource.adapters.custom.yandex.banner.BannerAdSizeResolver
import com.ironsource.adapters.custom.yandex.banner.BannerEventListenerAdapter
import com.ironsource.adapters.custom.yandex.banner.BannerViewFactory
import com.ironsource.adapters.custom.yandex.base.AdRequestErrorMapper
import com.ironsource.adapters.custom.yandex.base.AdRequestFactory
import com.ironsource.adapters.custom.yandex.base.MediationDataParser
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.ironsource.mediationsdk.model.NetworkSettings
import com.yandex.mobile.ads.banner.BannerAdView

/**
 * Implementation of BaseBanner for Yandex Mobile Ads.
 * Handles the lifecycle of banner ads: loading, showing, and destroying.
 *
 * @param networkSettings Network settings provided by IronSource.
 */
class YandexCustomBanner(networkSettings: NetworkSettings?) : BaseBanner<YandexCustomAdapter>(networkSettings) {

    /**
     * Holds the view of the last load only; a second loadAd destroys the earlier view.
     */
    private var bannerAdView: BannerAdView? = null
    private val adRequestFactory = AdRequestFactory()
    private val bannerViewFactory = BannerViewFactory()
    private val bannerSizeMapper = BannerAdSizeResolver()
    private val adRequestErrorConverter = AdRequestErrorMapper
    private val adUnitIdExtractor = MediationDataParser

    /**
     * Loads a banner ad.
     *
     * @param adData Data required to retrieve the ad unit ID.
     * @param activity The activity required for ad display and lifecycle.
     * @param ironSourceBannerSize The desired banner size.
     * @param bannerAdListener Callback listener for ad events.
     */
    override fun loadAd(
        adData: AdData,
        activity: Activity,
        ironSourceBannerSize: ISBannerSize,
        bannerAdListener: BannerAdListener
    ) {
        try {
            // A null or blank ID is rejected below before any view is created, so a bad
            // configuration allocates nothing.
            val adUnit: String? = adUnitIdExtractor.getBlockId(adData)

            // Code 1002 marks a configuration problem, distinct from 1000 for an unexpected
            // exception.
            if (adUnit.isNullOrBlank()) {
                bannerAdListener.onAdLoadFailed(
                    AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                    1002,
                    "Invalid ad configuration"
                )
                return
            }

            // Build the ad request
            val request = adRequestFactory.buildAdRequest()

            // Size is resolved before the view is built, so a failure here leaves no
            // half-configured view behind.
            val yandexSize = bannerSizeMapper.resolveAdSize(activity, ironSourceBannerSize)

            // Create and configure the ad view
            val bannerView = bannerViewFactory.createBannerView(activity)

            // Assign the ad unit ID to the banner view
            bannerView.setAdUnitId(adUnit)

            // The unit ID and size are both set before loadAd, because the request uses whatever
            // configuration the view holds at that moment.
            bannerView.setAdSize(yandexSize)

            // The event listener is attached after loadAd on the same thread, and the Yandex
            // callbacks arrive later, so no event is missed.
            bannerView.loadAd(request)

            // Forward Yandex banner events to the IronSource listener
            bannerView.setBannerAdEventListener(
                BannerEventListenerAdapter(adRequestErrorConverter, bannerAdListener, bannerView)
            )

            // Keep reference, after releasing the view of an earlier load
            destroyAd(adData)
            this.bannerAdView = bannerView

        } catch (e: Exception) {
            // Any exception during setup is reported as code 1000 with its message, which may be
            // null.
            bannerAdListener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                1000,
                e.message
            )
        }
    }

    /**
     * Destroys the ad and releases resources.
     */
    override fun destroyAd(adData: AdData) {
        // The listener is cleared before destroy so no late callback reaches IronSource for a view
        // that is being released; with no view this does nothing.
        bannerAdView?.let { view ->
            view.setBannerAdEventListener(null)
            view.destroy()
            bannerAdView = null
        }
    }
}
