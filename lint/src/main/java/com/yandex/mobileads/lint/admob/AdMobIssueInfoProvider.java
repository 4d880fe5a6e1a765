/*
 * Describes a version-range lint check for com.google.android.gms:play-services-ads, packing an
 * issue id, Maven coordinates, lower and upper version strings and a detector class into one
 * IntervalVersionIssueInfo returned by getIssueInfo.
 */
package com.yandex.mobileads.lint.admob;

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public class AdMobIssueInfoProvider implements IssueInfoProvider {

    private static final String ISSUE_ID = "PlayServiceAdsVersion";
    private static final String GROUP_ID = "com.google.android.gms";
    private static final String ARTIFACT_ID = "play-services-ads";
    private static final String MIN_VERSION = "20.0.0";
    private static final String MAX_VERSION = "21.0.0";

    @Override
    public IntervalVersionIssueInfo getIssueInfo() {
        // A new info object is built on every call from the constants above.
        return new IntervalVersionIssueInfo(
                ISSUE_ID,
                GROUP_ID,
                ARTIFACT_ID,
                MIN_VERSION,
                MAX_VERSION,
                AdMobVersionDetector.class
        );
    }
}
