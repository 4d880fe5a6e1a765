package com.admob.mobileads.banner

import android.view.View
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.yandex.mobile.ads.banner.BannerAdView

internal class BannerAdWrapper(
    private val bannerAdView: BannerAdView
) : MediationBannerAd {

    override fun getView(): View {
        // The mediation layer receives the banner view itself, also once it sits in a layout.
        return bannerAdView
    }
}
