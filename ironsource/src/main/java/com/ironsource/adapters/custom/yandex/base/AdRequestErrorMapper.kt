/*
 * Both functions switch on the raw integer code of a Yandex request error, and each keeps its own
 * table. A code therefore gets its numeric value and its type separately.
 */
package com.ironsource.adapters.custom.yandex.base

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.yandex.mobile.ads.common.AdRequestError

// Maps Yandex request error codes to ironSource error codes and types.
object AdRequestErrorMapper {

    @JvmStatic
    fun toIronSourceErrorCode(adRequestError: AdRequestError): Int {
        return when (adRequestError.code) {
            // Code 4 is absent from this branch, so it falls to else and gets 1001.
            0, 1, 3, 5 -> 1000

            2 -> 1002

            else -> 1001
        }
    }

    @JvmStatic
    fun toAdapterErrorType(adRequestError: AdRequestError): AdapterErrorType {
        return when (adRequestError.code) {
            // Code 2 counts as internal here, though it gets 1002 above while the other internal
            // codes get 1000.
            0, 1, 2, 3, 5 -> AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL

            // Code 4 and every unlisted code both end up as no fill.
            4 -> AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL

            else -> AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL
        }
    }
}
