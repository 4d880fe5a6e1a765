/*
 * Builds a map describing the mediation adapter: a fixed network name, the ad SDK's reported
 * version when it can be read, and the adapter's build version name.
 */
package mediation.info;

import com.google.android.gms.ads.MobileAds;
import com.yandex.mobile.ads.adapter.admob.BuildConfig;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class AdMobAdapterInfo {

    @NotNull
    public static HashMap getAdapterInfo() {
        HashMap adapterInfo = new HashMap<>();
        adapterInfo.put("adapter_network_name", "admob");
        String sdkVersion = null;
        // Catching Throwable also swallows errors such as a missing SDK class, leaving sdkVersion
        // null.
        try {
            sdkVersion = MobileAds.getVersion().toString();
        } catch (Throwable ignored) {
            // no-op
        }
        // The SDK version key is left out entirely, not stored as null, when the query failed.
        if (sdkVersion != null) {
            adapterInfo.put("adapter_network_sdk_version", sdkVersion);
        }
        adapterInfo.put("adapter_version", BuildConfig.VERSION_NAME);
        return adapterInfo;
    }
}
