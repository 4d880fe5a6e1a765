package com.yandex.mobileads.adapter.ironsource.lint

/**
 * The version constant sits between the region markers below; keep it there and keep its name, as
 * the providers read it directly.
 */
@Suppress("ComplexCondition")
object BuildConfig {

    // region BEGIN BuildConfig
    internal const val AD_NETWORK_VERSION = "7.6.0"
    // endregion END BuildConfig

}
