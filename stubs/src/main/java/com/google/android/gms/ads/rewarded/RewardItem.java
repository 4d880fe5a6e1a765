// Stand-in for the AdMob SDK (Google Mobile Ads): the reward a user earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
