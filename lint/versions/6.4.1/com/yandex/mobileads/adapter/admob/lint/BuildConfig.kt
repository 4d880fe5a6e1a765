/*
 * Holds the ad network version that anchors the adapter's lint interval.
 */
package com.yandex.mobileads.adapter.admob.lint

internal object BuildConfig {
    const val AD_NETWORK_VERSION = "22.6.0"
}
