/*
 * Reads the "blockId" entry from ironSource ad data; the result may be null.
 */
package com.ironsource.adapters.custom.yandex.base

import com.ironsource.mediationsdk.adunit.adapter.utility.AdData

class MediationDataParser {
    companion object {
        @JvmStatic
        fun getBlockId(adData: AdData): String? =
            adData.getString("blockId")

    }

}
