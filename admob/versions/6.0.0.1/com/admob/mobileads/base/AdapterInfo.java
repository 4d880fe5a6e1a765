/*
 * Builds a map describing the adapter: its network name, its own version and, when it can be read,
 * the Google Mobile Ads SDK version.
 */
package com.admob.mobileads.base;

import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class AdapterInfo {

    @NotNull
    public static HashMap getAdapterInfo() {
        HashMap adapterInfo = new HashMap();
        String sdkVersion;
        adapterInfo.put("adapter_network_name", "admob");
        try {
            sdkVersion = MobileAds.getVersion().toString();
        } catch (Throwable ignored) {
            sdkVersion = null;
        }
        if (sdkVersion != null) {
            adapterInfo.put("adapter_network_sdk_version", sdkVersion);
        }
        adapterInfo.put("adapter_version", "6.0.0.1");
        return adapterInfo;
    }

}
