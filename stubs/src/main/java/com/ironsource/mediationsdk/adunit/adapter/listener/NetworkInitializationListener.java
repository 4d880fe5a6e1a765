// Stand-in for the ironSource SDK's listener of a custom network's initialization.
package com.ironsource.mediationsdk.adunit.adapter.listener;

public interface NetworkInitializationListener {
    void onInitSuccess();
}
