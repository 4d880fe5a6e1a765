/*
 * Creates a new Yandex rewarded ad loader for the given context on every call.
 */
package com.ironsource.adapters.custom.yandex.rewarded

import android.content.Context
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

object RewardedAdLoaderFactory {
    @JvmStatic
    fun createRewardedAdLoader(context: Context) =
        RewardedAdLoader(context)
}
