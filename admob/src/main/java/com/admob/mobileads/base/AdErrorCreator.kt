/*
 * Builds AdMob AdError objects from Yandex SDK errors, each tagged with the Yandex SDK domain
 * string.
 */
package com.admob.mobileads.base

import com.google.android.gms.ads.AdError
import com.yandex.mobile.ads.common.AdRequestError

class AdErrorCreator {

    private val errorCodeMapper = AdErrorMapper()

    fun createDefaultError(): AdError {
        return AdError(0, "Failed to load ad", "com.yandex.mobile.ads")
    }

    /**
     * A null request error yields code 1 with a generic message; otherwise the code comes from
     * AdErrorMapper and the message from the SDK description.
     */
    fun createAdRequestError(adRequestError: AdRequestError?): AdError {
        return adRequestError?.let {
            AdError(errorCodeMapper.mapErrorCode(it), it.description, "com.yandex.mobile.ads")
        } ?: AdError(
            1,
            "Failed to load ad",
            "com.yandex.mobile.ads",
            null
        )
    }

    fun createAdError(adError: com.yandex.mobile.ads.common.AdError): AdError {
        return AdError(
            errorCodeMapper.mapErrorCode(null),
            adError.description,
            "com.yandex.mobile.ads"
        )
    }
}
