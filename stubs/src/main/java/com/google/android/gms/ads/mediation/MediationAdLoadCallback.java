// Stand-in for the AdMob SDK (Google Mobile Ads): the result of one load (the host implements it).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    /** Takes the loaded ad and gives the callback its later events go to. */
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(AdError adError);
}
