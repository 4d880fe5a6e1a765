package com.yandex.mobileads.lint.core

/**
 * This class is used as a holder for sdk versions. It should consist only of constant declarations.
 */

object BuildConfig {
    const val YANDEX_NETWORK_VERSION: String = "6.0.0"
    /**
     * "5.0.0" makes the AppMetrica interval 5.0.0 to 6.0.0.
     */
    const val APP_METRICA_VERSION: String = "5.0.0"
}
