/*
 * Reads the ad unit id and an optional fixed banner size from the server extras JSON.
 */
package com.admob.mobileads.base

import android.content.Context
import com.yandex.mobile.ads.banner.BannerAdSize
import org.json.JSONObject

class ServerExtrasParser(
    private val serverExtras: JSONObject
) {

    val adUnitId: String?
        get() = serverExtras.optString("adUnitId").takeIf { it.isNotEmpty() } ?: serverExtras.optString("blockID")

    fun getBannerAdSize(context: Context): BannerAdSize? {
        // Values are read as strings, so 320 and "320" both parse, and a missing or non-numeric
        // side means no size.
        val adWidth = serverExtras.optString("adWidth").toIntOrNull()
        val adHeight = serverExtras.optString("adHeight").toIntOrNull()
        if (adWidth == null || adHeight == null) {
            return null
        }
        return BannerAdSize.fixedSize(context, adWidth, adHeight)
    }
}
