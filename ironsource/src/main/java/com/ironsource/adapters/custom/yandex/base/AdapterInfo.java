/*
 * Builds a new map of three fixed strings giving the network name, its SDK version and the adapter
 * version.
 */
package com.ironsource.adapters.custom.yandex.base;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class AdapterInfo {

    @NotNull
    private final AdapterSdkInfo adapterSdkInfo = new AdapterSdkInfo();

    @NotNull
    public final HashMap<String, String> getAdapterInfo() {
        // Each call makes a new map, so changes a caller makes never reach later results.
        HashMap<String, String> adapterInfo = new HashMap<>();
        adapterInfo.put("adapter_network_name", "ironsource");
        adapterInfo.put("adapter_network_sdk_version", "7.6.0");
        adapterInfo.put("adapter_version", "6.3.0.0");
        return adapterInfo;
    }
}
