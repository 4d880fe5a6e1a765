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
        HashMap map;
        (map = new HashMap<>()).put("adapter_network_name", "admob");
        String s = null;
        try {
            // Any Throwable from the SDK version lookup, including a missing class, is swallowed
            // so that adapter info is still returned.
            s = MobileAds.getVersion().toString();
        } catch (Throwable throwable) {
            s = null;
        } 
        // The SDK version key is left out when the version could not be read.
        if (s != null)
            map.put("adapter_network_sdk_version", s); 
        map.put("adapter_version", "7.5.0.0");
        return map;
    }
}
