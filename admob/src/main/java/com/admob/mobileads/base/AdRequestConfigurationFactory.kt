/*
 * Turns parsed server extras into a Yandex ad request configuration that carries the adapter's
 * network parameters.
 */
package com.admob.mobileads.base

import com.yandex.mobile.ads.common.AdRequestConfiguration

class AdRequestConfigurationFactory(private val adRequestParametersProvider: AdapterInfoProvider) {

    constructor() : this(
        adRequestParametersProvider = AdapterInfoProvider()
    )

    fun createAdRequestConfiguration(
        parser: ServerExtrasParser
    ): AdRequestConfiguration? {
        // A missing, empty or whitespace-only ad unit id yields null instead of a configuration.
        return parser.adUnitId?.takeIf { it.isNotBlank() }?.let {
            val networkParams = adRequestParametersProvider.createNetworkParams()
            AdRequestConfiguration.Builder(it).setParameters(networkParams).build()
        }
    }
}
