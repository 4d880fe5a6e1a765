/*
 * Chooses the Yandex inline banner size for a requested ironSource banner size. A smart size, or a
 * size with a zero or negative side, is sized by screen width. Any other size keeps its own width
 * and height.
 */
package com.ironsource.adapters.custom.yandex.banner

import android.content.Context
import com.ironsource.mediationsdk.ISBannerSize
import com.gallano.ads.utils.DisplayUtils
import com.yandex.mobile.ads.banner.BannerAdSize

class BannerAdSizeResolver(private val screenSizeProvider: DisplayUtils = DisplayUtils) {

    fun resolveAdSize(context: Context, ironSourceBannerSize: ISBannerSize): BannerAdSize {
        // Smart or unspecified sizes become a leaderboard on wide screens and a standard banner otherwise
        val isSmartSize = ironSourceBannerSize == ISBannerSize.SMART || ironSourceBannerSize.width <= 0 || ironSourceBannerSize.height <= 0
        // For a smart request, an 800dp-wide screen gives 728x90. A 360dp screen falls to the next
        // branch and gets BANNER's width and height. A width of exactly 720dp counts as not wide.
        val isTabletScreen = isSmartSize && screenSizeProvider.getScreenWidthDp(context) > 720
        return if (isTabletScreen) {
            BannerAdSize.inlineSize(context, 728, 90)
        } else if (isSmartSize && screenSizeProvider.getScreenWidthDp(context) <= 720) {
            BannerAdSize.inlineSize(context, ISBannerSize.BANNER.width, ISBannerSize.BANNER.height)
        } else {
            // For example, a 300x250 request becomes a 300x250 inline size.
            BannerAdSize.inlineSize(context, ironSourceBannerSize.width, ironSourceBannerSize.height)
        }
    }
}
