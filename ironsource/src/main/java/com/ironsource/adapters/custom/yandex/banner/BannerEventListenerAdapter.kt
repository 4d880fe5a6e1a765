/*
 * Forwards events from one Yandex banner view to an ironSource BannerAdListener. The view is
 * supplied at construction so that a successful load can hand it over. Load errors are converted
 * to an ironSource type and code by AdRequestErrorMapper, and impressions are reported as the ad
 * being opened.
 */
package com.ironsource.adapters.custom.yandex.banner

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.ironsource.adapters.custom.yandex.base.AdRequestErrorMapper
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class BannerEventListenerAdapter(
    private val adRequestErrorConverter: AdRequestErrorMapper,
    private val bannerAdListener: BannerAdListener,
    private val bannerAdView: BannerAdView
) : BannerAdEventListener {
    override fun onAdLoaded() {
        // The view fills its container's width and takes its own content height.
        bannerAdListener.onAdLoadSuccess(bannerAdView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        val type = adRequestErrorConverter.toAdapterErrorType(error)
        val code = adRequestErrorConverter.toIronSourceErrorCode(error)
        bannerAdListener.onAdLoadFailed(type, code, error.description)
    }

    override fun onAdClicked() {
        bannerAdListener.onAdClicked()
    }

    override fun onLeftApplication() {
        bannerAdListener.onAdLeftApplication()
    }

    /**
     * Returning to the application produces no ironSource callback.
     */
    override fun onReturnedToApplication() {}
    /**
     * impressionData is not read, so every impression triggers onAdOpened regardless of its
     * content.
     */
    override fun onImpression(impressionData: ImpressionData?) {
        bannerAdListener.onAdOpened()

    }
}
