/*
 * Turns a loaded NativeAd into a UnifiedNativeAdMapper in two stages. createAdMapper copies text
 * assets, rating and images once, when the ad loads. trackViews later asks a NativeAdViewBinder,
 * built from the request's extras, for the publisher's views and passes them to bindNativeAd,
 * which fills them.
 */
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.os.Bundle
import android.view.View
import com.admob.mobileads.nativeads.NativeAdImageMapper
import com.admob.mobileads.nativeads.view.NativeAdViewBinder
import com.admob.mobileads.nativeads.view.RatingView
import com.google.android.gms.ads.formats.NativeAd.Image
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Maps a loaded native ad to AdMob's native ad: its assets, icon and image are copied to the
 * mapper, and the publisher's NativeAdView handed to trackViews is bound to the ad. The ad network
 * reports clicks and impressions itself, so AdMob's own handling is overridden.
 */
class YandexNativeAdMappersFactory {

    /**
     * One image mapper serves every mapper this factory creates.
     */
    private val imageMapper = NativeAdImageMapper()

    fun createAdMapper(context: Context, nativeAd: NativeAd, extras: Bundle?): UnifiedNativeAdMapper {
        val assets = nativeAd.adAssets
        // Without extras an empty Bundle is used, so the custom views keyed there are simply not
        // found.
        return BoundNativeAdMapper(nativeAd, NativeAdViewBinder(extras ?: Bundle())).apply {
            headline = assets.title
            body = assets.body
            callToAction = assets.callToAction
            advertiser = assets.sponsored
            price = assets.price
            store = assets.domain
            // The Float rating is widened to Double and a missing rating stays null; 4.5f gives
            // 4.5.
            starRating = assets.rating?.toDouble()
            icon = imageMapper.createImage(context, assets.icon)
            // listOfNotNull drops a missing main image, giving an empty list instead of a list
            // holding null.
            images = listOfNotNull<Image>(imageMapper.createImage(context, assets.image))
            overrideClickHandling = true
            overrideImpressionRecording = true
        }
    }

    private class BoundNativeAdMapper(
        private val nativeAd: NativeAd,
        private val viewBinder: NativeAdViewBinder
    ) : UnifiedNativeAdMapper() {

        override fun trackViews(
            containerView: View,
            clickableAssetViews: Map<String, View>,
            nonClickableAssetViews: Map<String, View>
        ) {
            // Only a NativeAdView can be bound; any other container returns at once, so nothing is
            // filled or reported.
            if (containerView !is NativeAdView) {
                return
            }
            // Views are looked up at bind time: standard assets from the NativeAdView's own slots,
            // custom ones by extras id, each checked against the type it must have.
            val views = viewBinder.createViewProvider(containerView)
            nativeAd.bindNativeAd(
                NativeAdViews.Builder(containerView)
                    .setTitleView(views.titleView)
                    .setBodyView(views.bodyView)
                    .setCallToActionView(views.callToActionView)
                    .setDomainView(views.domainView)
                    .setSponsoredView(views.sponsoredView)
                    .setPriceView(views.priceView)
                    .setAgeView(views.ageView)
                    .setWarningView(views.warningView)
                    .setReviewCountView(views.reviewCountView)
                    .setRatingView(views.getRatingView<RatingView>())
                    .setIconView(views.iconView)
                    .setMediaView(views.mediaView)
                    .setFaviconView(views.faviconView)
                    .build()
            )
        }
    }
}
