// Stand-in for the AdMob SDK (Google Mobile Ads): events of a native ad (the host implements it).
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
    void onAdLeftApplication();
}
