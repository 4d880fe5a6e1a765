// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    static final String LIBRARY_VERSION = "7.5.0-standin";

    private MobileAds() {
    }

    /** Calls the listener back on the main looper. */
    public static void initialize(Context context, InitializationListener listener) {
        // No setup happens, unlike in the real SDK.
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }

    public static String getLibraryVersion() {
        return LIBRARY_VERSION;
    }

    public static void setAgeRestrictedUser(boolean ageRestrictedUser) {
        StandIn.ageRestrictedUser = ageRestrictedUser;
    }

    public static void setUserConsent(boolean userConsent) {
        StandIn.userConsent = userConsent;
    }
}
