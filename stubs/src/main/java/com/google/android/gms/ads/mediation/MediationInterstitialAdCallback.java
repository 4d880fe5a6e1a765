// Stand-in for the AdMob SDK (Google Mobile Ads): events of a shown interstitial (the host implements it).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationInterstitialAdCallback extends MediationAdCallback {
    void onAdFailedToShow(AdError adError);
}
