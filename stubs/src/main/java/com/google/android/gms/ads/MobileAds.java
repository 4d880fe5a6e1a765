// Stand-in for the AdMob SDK (Google Mobile Ads): the SDK's own version.
package com.google.android.gms.ads;

public class MobileAds {
    /** The version this stand-in plays. */
    public static final VersionInfo VERSION = new VersionInfo(23, 0, 0);

    /**
     * Fixed at 23.0.0 here; the real SDK reports its own.
     */
    public static VersionInfo getVersion() {
        return VERSION;
    }
}
