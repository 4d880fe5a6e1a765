package com.yandex.mobileads.lint.core

/**
 * Both versions below are read by separate providers; keep them inside the region markers and keep
 * their names unchanged.
 */
@Suppress("ComplexCondition")
object BuildConfig {
    // region BEGIN BuildConfig
    internal const val YANDEX_NETWORK_VERSION = "6.3.0"
    internal const val APP_METRICA_VERSION = "6.0.0"
    // endregion END BuildConfig
}
