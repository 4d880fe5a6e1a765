/*
 * Describes the lint issue that limits play-services-ads to a version interval. getIssueInfo takes
 * the AdMob version from this package's BuildConfig as the minimum. It asks the generator field
 * for an incremented-major value from that same string to use as the maximum. It then packs both
 * bounds, the fixed ids and the detector class into one IntervalVersionIssueInfo.
 */
package com.yandex.mobileads.adapter.admob.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class AdMobIssueInfoProvider : IssueInfoProvider {

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val networkVersion = BuildConfig.AD_NETWORK_VERSION
        // Both bounds come from one constant, so changing AD_NETWORK_VERSION moves the whole
        // interval at once.
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(baseVersion = networkVersion)
        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            minVersion = networkVersion,
            maxVersion = maxVersion,
            detectorClass = AdMobIntervalVersionDetector::class.java,
        )
    }

    companion object {
        private const val ISSUE_ID = "PlayServiceAdsVersion"
        private const val GROUP_ID = "com.google.android.gms"
        private const val ARTIFACT_ID = "play-services-ads"
    }

    private val sdkVersionGenerator = SdkVersionGenerator()
}
