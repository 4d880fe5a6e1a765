// Stand-in for the ironSource SDK's base of a custom network adapter (init, versions, consent).
package com.ironsource.mediationsdk.adunit.adapter;

import android.content.Context;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

public abstract class BaseAdapter {
    public abstract void init(AdData adData, Context context, NetworkInitializationListener listener);

    public abstract String getNetworkSDKVersion();

    public abstract String getAdapterVersion();

    /** Called by the SDK when the publisher sets consent; a network that takes none ignores it. */
    public void setConsent(boolean consent) {
    }
}
