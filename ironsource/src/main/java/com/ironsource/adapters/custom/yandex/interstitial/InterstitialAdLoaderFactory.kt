/*
 * Creates a new Yandex interstitial ad loader for the given context on every call.
 */
package com.ironsource.adapters.custom.yandex.interstitial

import android.content.Context
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

object InterstitialAdLoaderFactory {
    @JvmStatic
    fun createInterstitialAdLoader(context: Context) =
        InterstitialAdLoader(context)
}
