/*
 * Builds the version-interval issue description for the ads SDK. The configured SDK version
 * becomes the lower bound, and SdkVersionGenerator.generateIncrementedMajor turns it into the
 * upper bound. Both are packed with the issue id, coordinates and detector class.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig.YANDEX_NETWORK_VERSION

internal class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val mobileAdsVersion = YANDEX_NETWORK_VERSION
        val mobileAdsIncrementedVersion = sdkVersionGenerator.generateIncrementedMajor(mobileAdsVersion)
        return IntervalVersionIssueInfo(
            ISSUE_ID,
            GROUP_ID,
            ARTIFACT_ID,
            mobileAdsVersion,
            mobileAdsIncrementedVersion,
            MobileAdsIntervalVersionDetector::class.java,
        )
    }

    companion object {
        private const val ISSUE_ID = "MobileAdsSdkVersion"
        /**
         * These literals repeat the group and artifact ids in BuildConfig rather than reading
         * them, so changing one place does not update the other.
         */
        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobileads"
    }
}
