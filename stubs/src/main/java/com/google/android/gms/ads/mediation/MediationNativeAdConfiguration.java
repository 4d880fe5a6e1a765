// Stand-in for the AdMob SDK (Google Mobile Ads): the request for one native ad.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationNativeAdConfiguration extends MediationAdConfiguration {
    public MediationNativeAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras,
            int childDirectedTreatment) {
        super(context, serverParameters, mediationExtras, childDirectedTreatment);
    }
}
