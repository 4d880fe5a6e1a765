// Stand-in for the AdMob SDK (Google Mobile Ads): one network's configuration in the list handed to
// Adapter.initialize (the adapters here do not read it).
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
}
