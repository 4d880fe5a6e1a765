/*
 * Version constants; YANDEX_NETWORK_VERSION supplies the lower bound for the mobileads interval
 * check.
 */
package com.yandex.mobileads.lint.core

object BuildConfig {
    const val YANDEX_NETWORK_VERSION = "6.1.0"
    const val APP_METRICA_VERSION = "5.0.0"
}
