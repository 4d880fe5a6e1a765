/*
 * Describes the lint issue that limits the com.yandex.android mobileads artifact to a version
 * interval. getIssueInfo uses YANDEX_NETWORK_VERSION from core BuildConfig as the minimum. It asks
 * the generator field for an incremented-major value from that same string to use as the maximum.
 * It hands both bounds, with the fixed ids and detector class, to one IntervalVersionIssueInfo.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider {

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val networkVersion = BuildConfig.YANDEX_NETWORK_VERSION
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(baseVersion = networkVersion)
        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            minVersion = networkVersion,
            maxVersion = maxVersion,
            detectorClass = MobileAdsIntervalVersionDetector::class.java,
        )
    }

    companion object {
        private const val ISSUE_ID = "MobileAdsSdkVersion"
        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobileads"
    }

    /**
     * This field is set when the instance is constructed, so it is ready before getIssueInfo runs
     * even though it is declared after that method.
     */
    private val sdkVersionGenerator = SdkVersionGenerator()
}
