/*
 * Builds the lint version-interval description for play-services-ads: the network version from
 * BuildConfig and an upper bound that SdkVersionGenerator derives from it go into an
 * IntervalVersionIssueInfo with the Maven coordinates, issue id and detector class.
 */
package com.yandex.mobileads.adapter.admob.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

internal class AdMobIssueInfoProvider : IssueInfoProvider<IntervalVersionIssueInfo> {

    companion object {

        private const val GROUP_ID = "com.google.android.gms"
        private const val ARTIFACT_ID = "play-services-ads"
        private const val ISSUE_ID = "PlayServiceAdsVersion"
    }

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        // BuildConfig has no import here, so it resolves to the object in this same package, not
        // the one in lint.core.
        val networkVersion = BuildConfig.AD_NETWORK_VERSION
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(networkVersion)

        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            networkVersion = networkVersion,
            maxVersion = maxVersion,
            detector = AdMobIntervalVersionDetector::class.java,
        )
    }
}
