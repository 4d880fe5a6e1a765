/*
 * Builds the lint issue for the mobileads artifact. getIssueInfo returns a new
 * IntervalVersionIssueInfo on each call, pairing the ID and coordinates below with
 * MobileAdsIntervalVersionDetector and an interval anchored on the core BuildConfig version.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        // The lower bound is YANDEX_NETWORK_VERSION unchanged, and the upper bound is that same
        // string passed through generateIncrementedMajor, so one constant sets both ends.
        return IntervalVersionIssueInfo(
            id = ISSUE_ID,
            groupID = GROUP_ID,
            artifactID = ARTIFACT_ID,
            minVersion = BuildConfig.YANDEX_NETWORK_VERSION,
            maxVersion = sdkVersionGenerator.generateIncrementedMajor(BuildConfig.YANDEX_NETWORK_VERSION),
            detector = MobileAdsIntervalVersionDetector::class.java
        )
    }

    companion object {
        private const val ISSUE_ID = "MobileAdsSdkVersion"
        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobileads"
    }
}
