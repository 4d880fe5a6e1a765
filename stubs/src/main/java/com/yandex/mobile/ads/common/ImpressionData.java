// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.common;

/** What an impression reports: here, the ad unit id as JSON. */
public final class ImpressionData {
    private final String rawData;

    public ImpressionData(String adUnitId) {
        this.rawData = "{\"ad_unit_id\":\"" + adUnitId + "\"}";
    }

    public String getRawData() {
        return rawData;
    }
}
