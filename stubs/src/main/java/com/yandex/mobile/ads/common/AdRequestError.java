// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.common;

/** Why a request gave no ad; code 4 is no fill. */
public final class AdRequestError {
    private final int code;
    private final String description;
    private final String adUnitId;
    private final int networkErrorCode;
    private final String networkName;

    public AdRequestError(int code, String description, String adUnitId, int networkErrorCode, String networkName) {
        this.code = code;
        this.description = description;
        this.adUnitId = adUnitId;
        this.networkErrorCode = networkErrorCode;
        this.networkName = networkName;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
