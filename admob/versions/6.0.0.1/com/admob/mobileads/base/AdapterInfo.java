package com.admob.mobileads.base;

import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class AdapterInfo {

    @NotNull
    public static HashMap getAdapterInfo() {
        HashMap localHashMap = new HashMap();
        String str;
        localHashMap.put("adapter_network_name", "admob");
        // Any failure reading the AdMob SDK version is swallowed so the map is still returned,
        // just without the SDK version key.
        try {
            str = MobileAds.getVersion().toString();
        } catch (Throwable ignored) {
            str = null;
        }
        if (str != null) {
            localHashMap.put("adapter_network_sdk_version", str);
        }
        localHashMap.put("adapter_version", "6.0.0.1");
        return localHashMap;
    }

}
