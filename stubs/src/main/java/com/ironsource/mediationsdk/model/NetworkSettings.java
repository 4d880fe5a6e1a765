// Stand-in for the ironSource SDK's per-network settings, which the SDK hands to a custom adapter's ad classes.
package com.ironsource.mediationsdk.model;

public class NetworkSettings {
    private final String providerName;

    public NetworkSettings(String providerName) {
        this.providerName = providerName;
    }
}
