package com.yandex.mobileads.adapter.admob.lint

/**
 * This class is used as a holder for sdk versions. It should consist only of constant declarations.
 */

object BuildConfig {
    /**
     * Lower bound of the accepted play-services-ads interval; its next major is the upper bound.
     */
    const val AD_NETWORK_VERSION: String = "22.2.0"
}
