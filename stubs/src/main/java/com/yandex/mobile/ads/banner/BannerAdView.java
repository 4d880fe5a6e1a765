// Stand-in for the ad network SDK (com.yandex.mobile.ads): only the members the adapters call.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.StandIn;

/**
 * A banner: loadAd answers its listener on the main looper with loaded or no fill, as StandIn says
 * for its ad unit id (the request is recorded under that id). Once loaded and attached to a window
 * it reports one impression; a click on a loaded banner reports clicked, left and returned to the
 * application.
 */
public class BannerAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private BannerAdSize adSize;
    private BannerAdEventListener listener;
    private boolean loaded;
    private boolean impressionReported;

    public BannerAdView(Context context) {
        super(context);
        setOnClickListener(view -> {
            BannerAdEventListener listener = this.listener;
            if (loaded && listener != null) {
                listener.onAdClicked();
                listener.onLeftApplication();
                listener.onReturnedToApplication();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public BannerAdSize getAdSize() {
        return adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        String adUnitId = this.adUnitId;
        // Answers from StandIn instead of requesting an ad over the network, as the real SDK does.
        StandIn.Fill fill = StandIn.answer(adUnitId, request);
        handler.post(() -> {
            loaded = fill != null;
            BannerAdEventListener listener = this.listener;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded();
                reportImpressionIfShown();
            } else {
                listener.onAdFailedToLoad(StandIn.noFillError(adUnitId));
            }
        });
    }

    /** Drops undelivered answers and the listener; the view shows nothing after this. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        loaded = false;
        removeAllViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportImpressionIfShown();
    }

    private void reportImpressionIfShown() {
        BannerAdEventListener listener = this.listener;
        if (loaded && !impressionReported && isAttachedToWindow() && listener != null) {
            impressionReported = true;
            listener.onImpression(new ImpressionData(adUnitId));
        }
    }
}
