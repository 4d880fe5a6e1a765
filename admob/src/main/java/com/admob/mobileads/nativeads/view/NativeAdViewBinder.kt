/*
 * Collects the views of an AdMob NativeAdView into a NativeAdViewProvider. Slots that NativeAdView
 * defines are read from its getters. The rest (age, favicon, feedback, warning, review count and
 * rating) are found through view ids stored in extras under fixed keys. A view is kept only when
 * it has the expected type; otherwise null goes to the builder for that slot.
 */
package com.admob.mobileads.nativeads.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * The internal constructor lets the finder and builder be supplied from outside. The public one
 * builds both from extras.
 */
class NativeAdViewBinder internal constructor(
        extras: Bundle,
        private val viewsFinder: NativeAdViewFinder,
        private val providerBuilder: NativeAdViewProvider.Builder
) {

    constructor(extras: Bundle): this(
            extras,
            NativeAdViewFinder(extras),
            NativeAdViewProvider.Builder())

    fun createViewProvider(nativeAdView: NativeAdView): NativeAdViewProvider {
        // Ищем штатные вьюшки в нативном объявлении.
        val body = ViewUtils.findViewOfType(nativeAdView.bodyView, TextView::class.java)
        val callToAction = ViewUtils.findViewOfType(nativeAdView.callToActionView, TextView::class.java)
        val domain = ViewUtils.findViewOfType(nativeAdView.storeView, TextView::class.java)
        val icon = ViewUtils.findViewOfType(nativeAdView.iconView, ImageView::class.java)
        val media = ViewUtils.findViewOfType(nativeAdView.imageView, ImageView::class.java)
        val price = ViewUtils.findViewOfType(nativeAdView.priceView, TextView::class.java)
        val sponsored = ViewUtils.findViewOfType(nativeAdView.advertiserView, TextView::class.java)
        // AdMob's slot names differ from the provider's: headline becomes title, store becomes
        // domain, advertiser becomes sponsored and image becomes media.
        val title = ViewUtils.findViewOfType(nativeAdView.headlineView, TextView::class.java)

        // Для Native View в NativeAdView не нашлось подходящий поле.
        // Поэтому поиск будет по кастомным полям.
        val age = viewsFinder.findViewByExtraKey(nativeAdView, "age")
        val favicon = viewsFinder.findViewByExtraKey(nativeAdView, "favicon")
        // The view stored under the "feedback" key fills the ignored image slot.
        val ignoredImage = viewsFinder.findViewByExtraKey(nativeAdView, "feedback")
        val warning = viewsFinder.findViewByExtraKey(nativeAdView, "warning")
        val reviewCount = viewsFinder.findViewByExtraKey(nativeAdView, "review_count")

        // providerBuilder is held by the binder, so each call sets its values on that same builder
        // before build.
        return providerBuilder.apply {
            // Штатные вьюшки.
            setBodyView(body)
            setCallToActionView(callToAction)
            setDomainView(domain)
            setMediaView(media)
            setIgnoredImageView(ViewUtils.findViewOfType(ignoredImage, ImageView::class.java))
            setPriceView(price)
            setSponsoredView(sponsored)
            setReviewCountView(ViewUtils.findViewOfType(reviewCount, TextView::class.java))

            // Кастомные вьюшки.
            setTitleView(title)
            setFaviconView(ViewUtils.findViewOfType(favicon, ImageView::class.java))
            setIconView(icon)
            setRatingView(viewsFinder.findRatingView<RatingView>(nativeAdView))
            setWarningView(ViewUtils.findViewOfType(warning, TextView::class.java))
            setAgeView(ViewUtils.findViewOfType(age, TextView::class.java))
        }.build()
    }
}
