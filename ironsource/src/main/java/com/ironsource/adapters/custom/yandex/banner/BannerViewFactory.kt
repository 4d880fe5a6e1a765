package com.ironsource.adapters.custom.yandex.banner

import android.app.Activity
import com.yandex.mobile.ads.banner.BannerAdView

/**
 * Views are not cached; the caller owns each one it gets.
 */
class BannerViewFactory {
    /**
     * Each call returns a new banner view bound to the given activity.
     */
    fun createBannerView(activity: Activity): BannerAdView = BannerAdView(activity)
}
