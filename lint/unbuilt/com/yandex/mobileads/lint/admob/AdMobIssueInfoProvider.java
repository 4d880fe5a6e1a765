/*
 * Supplies fixed metadata for the AdMob version issue: its id, the
 * com.google.android.gms:play-services-ads coordinates, the minimum and maximum version strings,
 * and AdMobVersionDetector as the implementing detector.
 */
package com.yandex.mobileads.lint.admob;

import com.yandex.mobileads.lint.base.issue.IssueInfo;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public class AdMobIssueInfoProvider implements IssueInfoProvider {

    private static final String MIN_VERSION = "19.3.0";
    private static final String MAX_VERSION = "20.0.0";

    private static final String ARTIFACT_ID = "play-services-ads";
    private static final String GROUP_ID = "com.google.android.gms";

    private static final String ISSUE_ID = "PlayServiceAdsVersion";

    @Override
    public IssueInfo getIssueInfo() {
        // A new IssueInfo is returned on each call.
        return new IssueInfo(ISSUE_ID, GROUP_ID, ARTIFACT_ID, MIN_VERSION, MAX_VERSION, AdMobVersionDetector.class);
    }
}
