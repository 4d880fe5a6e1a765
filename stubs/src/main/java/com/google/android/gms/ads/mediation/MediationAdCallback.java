// Stand-in for the AdMob SDK (Google Mobile Ads): events of a shown ad (the host implements it).
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdImpression();

    void reportAdClicked();
}
