// Stand-in for the AdMob SDK (Google Mobile Ads): told when an adapter finished initializing (the host implements it).
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
}
