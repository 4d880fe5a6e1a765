/*
 * Shared version constants; YANDEX_NETWORK_VERSION sets the mobileads interval bounds.
 */
package com.yandex.mobileads.lint.core

object BuildConfig {
    const val YANDEX_NETWORK_VERSION = "6.4.1"

    const val APP_METRICA_VERSION = "6.0.0"
}
