// Stand-in for the AdMob SDK (Google Mobile Ads): what a load request carries: context, server parameters,
// mediation extras and the child-directed tag.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationAdConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE = 0;
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;

    private final Context context;
    private final Bundle serverParameters;
    private final Bundle mediationExtras;
    private final int childDirectedTreatment;

    public MediationAdConfiguration(Context context, Bundle serverParameters, Bundle mediationExtras,
                                    int childDirectedTreatment) {
        this.context = context;
        this.serverParameters = serverParameters;
        this.mediationExtras = mediationExtras;
        this.childDirectedTreatment = childDirectedTreatment;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }

    public int taggedForChildDirectedTreatment() {
        return childDirectedTreatment;
    }
}
