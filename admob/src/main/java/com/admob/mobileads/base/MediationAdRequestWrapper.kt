/*
 * Exposes the two values of an AdMob mediation configuration that request building needs: the
 * mediation extras keys and the child-directed treatment tag.
 */
package com.admob.mobileads.base

import com.google.android.gms.ads.mediation.MediationAdConfiguration

class MediationAdRequestWrapper(
    private val mediationAdConfiguration: MediationAdConfiguration,
) {
    fun getMediationExtraKeys(): Set<String>? {
        return mediationAdConfiguration.mediationExtras.keySet()
    }

    fun getChildDirectedTreatment(): Int {
        return mediationAdConfiguration.taggedForChildDirectedTreatment()
    }
}
