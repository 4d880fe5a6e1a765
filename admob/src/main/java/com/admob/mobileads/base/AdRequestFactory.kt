/*
 * Builds Yandex ad requests and native request configurations from the AdMob mediation
 * configuration, adding the adapter's network parameters and using the mediation extras keys as
 * context tags.
 */
package com.admob.mobileads.base

import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

class AdRequestFactory {

    private val adRequestParametersProvider = AdapterInfoProvider()

    fun createAdRequest(mediationAdRequest: MediationAdRequestWrapper): AdRequest {
        val networkParams = adRequestParametersProvider.createNetworkParams()
        val adRequestBuilder = AdRequest.Builder().setParameters(networkParams)

        // The child-directed flag is applied to the SDK globally through MobileAds rather than to
        // this request, and any other value makes no call at all.
        when (mediationAdRequest.getChildDirectedTreatment()) {
            MediationAdConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE ->
                MobileAds.setAgeRestrictedUser(false)

            MediationAdConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE ->
                MobileAds.setAgeRestrictedUser(true)
        }

        mediationAdRequest.getMediationExtraKeys()?.let { keys ->
            adRequestBuilder.setContextTags(keys.toList().filterNotNull())
        }
        return adRequestBuilder.build()
    }

    fun createNativeAdRequestConfiguration(
        adRequestWrapper: MediationAdRequestWrapper,
        adUnitId: String
    ): NativeAdRequestConfiguration {
        // Unlike createAdRequest, missing extras give an empty tag list instead of leaving the
        // tags unset.
        return NativeAdRequestConfiguration.Builder(adUnitId)
            .setParameters(adRequestParametersProvider.createNetworkParams())
            .setContextTags(adRequestWrapper.getMediationExtraKeys().orEmpty().filterNotNull())
            .build()
    }
}
