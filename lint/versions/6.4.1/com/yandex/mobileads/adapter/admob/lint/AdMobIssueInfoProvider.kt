/*
 * Supplies lint with a version-interval issue for one dependency, keyed by the group and artifact
 * constants below. getIssueInfo builds a new IntervalVersionIssueInfo on each call and names the
 * detector class that applies it.
 */
package com.yandex.mobileads.adapter.admob.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class AdMobIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        // Both bounds derive from BuildConfig.AD_NETWORK_VERSION, so changing that constant moves
        // the whole interval; the upper bound passes through generateIncrementedMajor.
        return IntervalVersionIssueInfo(
            id = ISSUE_ID,
            groupID = GROUP_ID,
            artifactID = ARTIFACT_ID,
            minVersion = BuildConfig.AD_NETWORK_VERSION,
            maxVersion = sdkVersionGenerator.generateIncrementedMajor(BuildConfig.AD_NETWORK_VERSION),
            detector = AdMobIntervalVersionDetector::class.java
        )
    }

    companion object {
        private const val ISSUE_ID = "PlayServiceAdsVersion"
        private const val GROUP_ID = "com.google.android.gms"
        private const val ARTIFACT_ID = "play-services-ads"
    }
}
