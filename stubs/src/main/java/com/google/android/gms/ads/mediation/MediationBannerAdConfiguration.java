// Stand-in for the AdMob SDK (Google Mobile Ads): the request for one banner, with the size the app asked for.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    private final AdSize adSize;

    public MediationBannerAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras,
            int childDirectedTreatment, AdSize adSize) {
        super(context, serverParameters, mediationExtras, childDirectedTreatment);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
