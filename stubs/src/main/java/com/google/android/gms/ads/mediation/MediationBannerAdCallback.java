// Stand-in for the AdMob SDK (Google Mobile Ads): events of a banner (the host implements it).
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback extends MediationAdCallback {
    void onAdLeftApplication();
}
