package com.admob.mobileads.base;

import com.google.android.gms.ads.MobileAds;
import com.yandex.mobile.ads.adapter.admob.BuildConfig;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class AdMobAdapterInfo {

    /**
     * Returns a map which contains information about the client side AdMob adapter.
     */
    @NotNull
    public static HashMap getAdapterInfo() {
        HashMap parameters = new HashMap<>();

        parameters.put("adapter_network_name", "admob");

        String sdkVersion = null;

        try {
            // Catches Throwable, not just Exception, so a missing or incompatible Google Mobile
            // Ads SDK (NoClassDefFoundError, NoSuchMethodError) still yields a map.
            sdkVersion = MobileAds.getVersion().toString();
        } catch (Throwable e) {
            // The SDK version is optional; leave it out if it cannot be read.
        }
        // When the version cannot be read, the key is absent rather than mapped to null.
        if (sdkVersion != null) {
            parameters.put("adapter_network_sdk_version", sdkVersion);
        }

        // Always present; taken from the adapter build, not from the SDK.
        parameters.put("adapter_version", BuildConfig.VERSION_NAME);
        return parameters;
    }

}
