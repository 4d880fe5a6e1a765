/*
 * Builds a plain Yandex ad request that carries only the adapter info parameters and no block id.
 */
package com.ironsource.adapters.custom.yandex.base

import com.yandex.mobile.ads.common.AdRequest

class AdRequestFactory {
    private val adapterInfo: AdapterInfo = AdapterInfo()

    fun buildAdRequest(): AdRequest {
        return AdRequest.Builder().setParameters(adapterInfo.getAdapterInfo()).build()
    }
}
