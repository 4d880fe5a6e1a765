// Stand-in for the ironSource SDK's listener of a custom network's rewarded video.
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

public interface RewardedVideoAdListener {
    void onAdLoadSuccess();

    void onAdLoadFailed(AdapterErrorType errorType, int errorCode, String errorMessage);

    void onAdShowSuccess();

    void onAdShowFailed(int errorCode, String errorMessage);

    void onAdOpened();

    void onAdClicked();

    void onAdRewarded();

    void onAdClosed();
}
