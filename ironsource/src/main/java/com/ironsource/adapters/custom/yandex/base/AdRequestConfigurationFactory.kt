/*
 * Builds a Yandex ad request configuration from ironSource ad data. It takes the block id from the
 * ad data and attaches the adapter info as request parameters.
 */
package com.ironsource.adapters.custom.yandex.base

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.yandex.mobile.ads.common.AdRequestConfiguration

class AdRequestConfigurationFactory(
    private val mediationDataParser: MediationDataParser,
    private val adapterInfo: AdapterInfo
) {
    constructor() : this(MediationDataParser(), AdapterInfo())

    fun buildAdRequestConfiguration(adData: AdData): AdRequestConfiguration? {
        // A null, empty or whitespace-only block id makes the whole method return null, so no
        // configuration is built.
        val blockId = MediationDataParser.getBlockId(adData).takeUnless { it.isNullOrBlank() }

        return blockId?.let { blockIdNonNull ->
            val parameters = adapterInfo.getAdapterInfo()

            AdRequestConfiguration.Builder(blockIdNonNull)
                .setParameters(parameters)
                .build()
        }
    }
}
