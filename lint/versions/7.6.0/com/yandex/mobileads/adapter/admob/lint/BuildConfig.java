package com.yandex.mobileads.adapter.admob.lint;

public final class BuildConfig {

    private BuildConfig() {}

    public static final String AD_NETWORK_VERSION = "23.4.0";

    public static final String AD_NETWORK_MAX_VERSION = "24.0.0";

    public static final String AD_NETWORK_GROUP_ID = "com.google.android.gms";

    public static final String[] AD_NETWORK_ARTIFACTS = {
            "play-services-ads",
    };
}
