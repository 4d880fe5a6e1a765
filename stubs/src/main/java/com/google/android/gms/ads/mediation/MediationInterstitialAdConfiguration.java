// Stand-in for the AdMob SDK (Google Mobile Ads): the request for one interstitial ad.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationInterstitialAdConfiguration extends MediationAdConfiguration {
    public MediationInterstitialAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras,
            int childDirectedTreatment) {
        super(context, serverParameters, mediationExtras, childDirectedTreatment);
    }
}
