/*
 * Describes a lint issue for the com.ironsource.sdk:mediationsdk dependency as a version interval.
 * getIssueInfo reads the version constant, has SdkVersionGenerator derive an upper bound from it,
 * and returns both with fixed ids in an IntervalVersionIssueInfo. That object names
 * IronSourceIntervalVersionDetector as the detector class.
 */
package com.yandex.mobileads.adapter.ironsource.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class IronSourceIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        // Resolves to the BuildConfig in this same package, so the lower bound is "7.6.0" and
        // every call builds the same interval.
        val networkVersion: String = BuildConfig.AD_NETWORK_VERSION
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(networkVersion)
        return IntervalVersionIssueInfo(
            id = ISSUE_ID,
            libraryGroupId = IRON_SOURCE_GROUP_ID,
            libraryArtifactId = IRON_SOURCE_ARTIFACT_ID,
            minVersion = networkVersion,
            maxVersion = maxVersion,
            intervalVersionDetector = IronSourceIntervalVersionDetector::class.java
        )
    }

    companion object {
        private const val ISSUE_ID = "IronSourceSdkVersion"
        private const val IRON_SOURCE_GROUP_ID = "com.ironsource.sdk"
        private const val IRON_SOURCE_ARTIFACT_ID = "mediationsdk"
    }
}
