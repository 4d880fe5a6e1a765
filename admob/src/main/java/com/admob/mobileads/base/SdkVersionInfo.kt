/*
 * Converts the adapter build version and the Yandex SDK version into AdMob VersionInfo, parsing
 * the string again on every property read.
 */
package com.admob.mobileads.base

import com.google.android.gms.ads.VersionInfo
import com.yandex.mobile.ads.adapter.admob.BuildConfig
import com.yandex.mobile.ads.common.MobileAds

object SdkVersionInfo {

    private fun parseVersionInfo(version: String): VersionInfo {
        // Non-numeric parts become 0 and parts past the third are ignored, so "7.x.1.2" gives
        // 7.0.1 while "7.0" gives 0.0.0.
        val versions = version.split(".").map { it.toIntOrNull() ?: 0 }
        return if (versions.size >= 3) {
            VersionInfo(versions[0], versions[1], versions[2])
        } else {
            VersionInfo(0, 0, 0)
        }
    }

    val adapterVersionInfo: VersionInfo
        get() {
            return parseVersionInfo(BuildConfig.VERSION_NAME)
        }

    val sdkVersionInfo: VersionInfo
        get() {
            return parseVersionInfo(MobileAds.getLibraryVersion())
        }
}
