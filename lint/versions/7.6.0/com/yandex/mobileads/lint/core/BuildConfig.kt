/*
 * Holds compile-time version strings and Maven coordinates for the mobileads and AppMetrica SDKs,
 * read as const values by the issue info providers.
 */
package com.yandex.mobileads.lint.core

internal object BuildConfig {

    const val YANDEX_NETWORK_VERSION = "7.6.0"
    const val YANDEX_NETWORK_MAX_VERSION = "8.0.0"
    const val YANDEX_NETWORK_GROUP_ID = "com.yandex.android"
    const val YANDEX_NETWORK_ARTIFACT_ID = "mobileads"

    const val APP_METRICA_VERSION = "7.2.1"
    const val APP_METRICA_MAX_VERSION = "8.0.0"
    const val APP_METRICA_GROUP_ID = "com.yandex.android"
    const val APP_METRICA_ARTIFACT_ID = "mobmetricalib"
}
