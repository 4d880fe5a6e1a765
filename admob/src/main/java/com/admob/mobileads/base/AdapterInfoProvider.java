/*
 * Builds a string map holding the network name, the network SDK version when it can be read, and
 * the adapter's version name.
 */
package com.admob.mobileads.base;

import com.google.android.gms.ads.MobileAds;
import com.yandex.mobile.ads.adapter.admob.BuildConfig;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class AdapterInfoProvider {

  @NotNull
  public HashMap<String, String> createNetworkParams() {
    HashMap<String, String> params = new HashMap<>();
    params.put("adapter_network_name", "admob");

    String sdkVersion;
    // Any Throwable while reading the SDK version drops that key instead of propagating, so the
    // map still holds the other two entries.
    try {
      sdkVersion = MobileAds.getVersion().toString();
    } catch (Throwable e) {
      sdkVersion = null;
    }

    if (sdkVersion != null) {
      params.put("adapter_network_sdk_version", sdkVersion);
    }

    params.put("adapter_version", BuildConfig.VERSION_NAME);
    return params;
  }
}
