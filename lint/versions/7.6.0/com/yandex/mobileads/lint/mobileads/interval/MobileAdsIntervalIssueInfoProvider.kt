/*
 * Supplies lint with the allowed version interval of com.yandex.android:mobileads:
 * BuildConfig.YANDEX_NETWORK_VERSION becomes networkVersion, SdkVersionGenerator turns it into
 * maxVersion, and both go with the issue id and detector class into an IntervalVersionIssueInfo.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

internal class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider<IntervalVersionIssueInfo> {

    companion object {

        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobileads"
        private const val ISSUE_ID = "MobileAdsSdkVersion"
    }

    /**
     * Each provider instance has its own generator, and getIssueInfo builds a fresh
     * IntervalVersionIssueInfo on each call while keeping no other state.
     */
    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val networkVersion = BuildConfig.YANDEX_NETWORK_VERSION
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(networkVersion)

        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            networkVersion = networkVersion,
            maxVersion = maxVersion,
            detector = MobileAdsIntervalVersionDetector::class.java
        )
    }
}
