package com.admob.mobileads.banner

import android.view.View
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.yandex.mobile.ads.banner.BannerAdView

internal class BannerAdWrapper(
    private val bannerAdView: BannerAdView
) : MediationBannerAd {

    override fun getView(): View {
        // The mediation layer receives the banner view's root view, not the banner view itself.
        return bannerAdView.rootView
    }
}
