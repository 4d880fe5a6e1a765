/*
 * Holds the play-services-ads version that the AdMob lint check takes as its lower bound.
 */
package com.yandex.mobileads.adapter.admob.lint

object BuildConfig {
    const val AD_NETWORK_VERSION = "22.4.0"
}
