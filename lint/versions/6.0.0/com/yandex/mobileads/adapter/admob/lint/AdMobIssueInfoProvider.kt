/*
 * Describes the allowed version range for the play-services-ads dependency. The minimum required
 * version is the adapter's pinned ad network version, and the maximum available version is that
 * version with its major segment incremented. Each call builds a new IntervalVersionIssueInfo that
 * also names the detector class.
 */
package com.yandex.mobileads.adapter.admob.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class AdMobIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val networkVersion = BuildConfig.AD_NETWORK_VERSION
        // The pinned "22.2.0" gives "23.0.0".
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(networkVersion)
        return IntervalVersionIssueInfo(
            id = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            minRequiredVersion = networkVersion,
            maxAvailableVersion = maxVersion,
            intervalVersionDetectorClass = AdMobIntervalVersionDetector::class.java,
        )
    }

    companion object {
        private const val ISSUE_ID = "PlayServiceAdsVersion"
        private const val GROUP_ID = "com.google.android.gms"
        private const val ARTIFACT_ID = "play-services-ads"
    }
}
