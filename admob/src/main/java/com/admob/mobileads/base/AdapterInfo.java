/*
 * Builds a fresh string map describing the adapter, holding its network name, the ads SDK version
 * when it can be read, and the adapter's build version name.
 */
package com.admob.mobileads.base;

import com.google.android.gms.ads.MobileAds;
import com.yandex.mobile.ads.adapter.admob.BuildConfig;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class AdapterInfo {

    @SuppressWarnings("SpellCheckingInspection")
    private static final String NETWORK_NAME = "admob";

    @NotNull
    public static HashMap<String, String> getAdapterInfo() {
        HashMap<String, String> info = new HashMap<>();
        info.put("adapter_network_name", NETWORK_NAME);

        String networkSdkVersion = null;
        // Catching Throwable also covers errors as well as exceptions, so a failed version lookup
        // leaves the value null.
        try {
            networkSdkVersion = MobileAds.getVersion().toString();
        } catch (Throwable e) {
            // SDK version unavailable; leave it out
        }

        // The SDK version key appears only when a version was read, so the map never holds a null
        // value.
        if (networkSdkVersion != null) {
            info.put("adapter_network_sdk_version", networkSdkVersion);
        }

        info.put("adapter_version", BuildConfig.VERSION_NAME);

        return info;
    }

}
