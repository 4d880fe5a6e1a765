// Stand-in for the AdMob SDK (Google Mobile Ads): a loaded banner, whose view the host places.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
