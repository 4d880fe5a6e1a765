// Stand-in for the AdMob SDK (Google Mobile Ads): a loaded interstitial the host shows.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
    void showAd(Context context);
}
