package app.adapter;

import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class AdapterInfo {

    /**
     * Describes the mediation adapter: network name, the network SDK version
     * when it can be read, and the adapter version.
     */
    @NotNull
    public static HashMap getAdapterInfo() {
        HashMap map = new HashMap<>();
        map.put("adapter_network_name", "admob");
        String sdkVersion = null;
        try {
            // Any Throwable from the SDK version lookup, including a missing class, is swallowed
            // so that adapter info is still returned.
            sdkVersion = MobileAds.getVersion().toString();
        } catch (Throwable throwable) {
            sdkVersion = null;
        } 
        // The SDK version key is left out when the version could not be read.
        if (sdkVersion != null)
            map.put("adapter_network_sdk_version", sdkVersion); 
        map.put("adapter_version", "7.5.0.0");
        return map;
    }
}
