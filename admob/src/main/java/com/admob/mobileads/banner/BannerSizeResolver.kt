package com.admob.mobileads.banner

import android.content.Context
import com.admob.mobileads.base.ServerExtrasParser
import com.google.android.gms.ads.AdSize
import com.yandex.mobile.ads.banner.BannerAdSize

/**
 * Resolver for banner ad size.
 *
 * A size given in the server extras takes precedence over
 * the size requested by the app.
 */
internal object BannerSizeResolver {

    fun resolveBannerSize(
        context: Context,
        serverExtrasParser: ServerExtrasParser,
        size: AdSize?
    ): BannerAdSize? {
        // Width and height from the server extras override the size the app requested.
        val serverConfigBannerAdSize = serverExtrasParser.getBannerAdSize(context)
        if (serverConfigBannerAdSize != null) {
            return serverConfigBannerAdSize
        }

        // With no server size and no requested size, no banner size is produced.
        if (size == null) {
            return null
        }

        return BannerAdSize.fixedSize(context, size.width, size.height)
    }
}
