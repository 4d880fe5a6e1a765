// Stand-in for the ironSource SDK's base of a custom network's banner.
package com.ironsource.mediationsdk.adunit.adapter;

import android.app.Activity;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

public abstract class BaseBanner<Adapter extends BaseAdapter> {
    private final NetworkSettings networkSettings;

    public BaseBanner(NetworkSettings networkSettings) {
        this.networkSettings = networkSettings;
    }

    public abstract void loadAd(AdData adData, Activity activity, ISBannerSize size, BannerAdListener listener);

    public abstract void destroyAd(AdData adData);
}
