// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.nativeads;

import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.ImpressionData;

/**
 * Carries the assets set for its ad unit. Binding fills the views from them and reports one
 * impression on the main looper; a click on a bound view reports clicked, left and returned to
 * the application.
 */
public final class NativeAd {
    private final String adUnitId;
    private final NativeAdAssets assets;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdEventListener listener;
    private boolean impressionReported;

    NativeAd(String adUnitId, NativeAdAssets assets) {
        this.adUnitId = adUnitId;
        this.assets = assets;
    }

    public NativeAdAssets getAdAssets() {
        return assets;
    }

    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    public void bindNativeAd(NativeAdViews views) {
        // Returned fires at once here; the SDK reports it when the user comes back.
        views.bind(assets, view -> {
            NativeAdEventListener listener = this.listener;
            if (listener != null) {
                listener.onAdClicked();
                listener.onLeftApplication();
                listener.onReturnedToApplication();
            }
        });
        handler.post(() -> {
            NativeAdEventListener listener = this.listener;
            if (listener != null && !impressionReported) {
                impressionReported = true;
                listener.onImpression(new ImpressionData(adUnitId));
            }
        });
    }
}
