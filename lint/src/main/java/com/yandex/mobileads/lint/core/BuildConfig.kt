/*
 * Constant Maven coordinates and version strings for the ads SDK and the metrics library, read by
 * the lint checks.
 */
package com.yandex.mobileads.lint.core

internal object BuildConfig {

    /**
     * The ads interval provider reads this as the lower bound and computes its own upper bound
     * from it.
     */
    const val YANDEX_NETWORK_VERSION = "7.0.0"
    const val YANDEX_NETWORK_MAX_VERSION = "8.0.0"
    const val YANDEX_NETWORK_GROUP_ID = "com.yandex.android"
    const val YANDEX_NETWORK_ARTIFACT_ID = "mobileads"

    const val APP_METRICA_VERSION = "6.0.0"
    const val APP_METRICA_MAX_VERSION = "7.0.0"
    const val APP_METRICA_GROUP_ID = "com.yandex.android"
    const val APP_METRICA_ARTIFACT_ID = "mobmetricalib"
}
