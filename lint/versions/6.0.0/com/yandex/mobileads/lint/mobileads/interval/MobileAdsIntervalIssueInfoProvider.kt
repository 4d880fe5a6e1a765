/*
 * Builds the version-interval issue for the mobileads artifact. The minimum required version is
 * the core BuildConfig's network version, and the maximum available version is derived from it by
 * incrementing the major segment and zeroing the segments after it. Id, group and artifact
 * identify the dependency, and the interval detector class is handed over with them.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val networkVersion = BuildConfig.YANDEX_NETWORK_VERSION
        // The pinned "6.0.0" yields "7.0.0".
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(networkVersion)
        return IntervalVersionIssueInfo(
            id = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            minRequiredVersion = networkVersion,
            maxAvailableVersion = maxVersion,
            intervalVersionDetectorClass = MobileAdsIntervalVersionDetector::class.java,
        )
    }

    companion object {
        private const val ISSUE_ID = "MobileAdsSdkVersion"
        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobileads"
    }
}
