/*
 * Supplies fixed metadata for the mobileads SDK version issue: id MobileAdsSdkVersion, the
 * com.yandex.android:mobileads coordinates, and the version bounds.
 */
package com.yandex.mobileads.lint.mobileads;

import com.yandex.mobileads.lint.base.issue.IssueInfo;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public class MobileAdsIssueInfoProvider implements IssueInfoProvider {

    /**
     * These bounds have two parts, unlike the three-part AdMob bounds; how they are compared is up
     * to the version checker.
     */
    private static final String MIN_VERSION = "2.170";
    private static final String MAX_VERSION = "3.0";

    private static final String ARTIFACT_ID = "mobileads";
    private static final String GROUP_ID = "com.yandex.android";

    private static final String ISSUE_ID = "MobileAdsSdkVersion";

    @Override
    public IssueInfo getIssueInfo() {
        // MobileAdsVersionDetector is named as the detector that implements this issue.
        return new IssueInfo(
                ISSUE_ID,
                GROUP_ID,
                ARTIFACT_ID,
                MIN_VERSION,
                MAX_VERSION,
                MobileAdsVersionDetector.class
        );
    }
}
