// Stand-in for the AdMob SDK (Google Mobile Ads): a loaded rewarded ad the host shows.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationRewardedAd {
    void showAd(Context context);
}
