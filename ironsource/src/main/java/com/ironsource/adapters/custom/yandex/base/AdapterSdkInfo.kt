package com.ironsource.adapters.custom.yandex.base

import com.yandex.mobile.ads.common.MobileAds

/**
 * The adapter's version (the one [AdapterInfo] reports) and the ad network SDK's version.
 */
class AdapterSdkInfo {
    /**
     * Tests compare against this exact string.
     */
    val adapterVersion: String = "6.3.0.0"

    /**
     * Asked of the SDK on every read.
     */
    val sdkVersion: String
        get() = MobileAds.getLibraryVersion()
}
