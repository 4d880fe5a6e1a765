/*
 * Creates a new Yandex InterstitialAdLoader for the given context on every call and keeps no
 * instance of its own.
 */
package com.admob.mobileads.interstitial

import android.content.Context
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

object InterstitialAdLoaderFactory {

    fun createLoader(context: Context): InterstitialAdLoader {
        return InterstitialAdLoader(context)
    }
}
