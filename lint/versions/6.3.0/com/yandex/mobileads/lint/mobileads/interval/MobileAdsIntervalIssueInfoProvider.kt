/*
 * Supplies the lint issue description for the com.yandex.android:mobileads dependency. The core
 * YANDEX_NETWORK_VERSION becomes the minimum, and SdkVersionGenerator derives the maximum from it.
 * Both are returned with fixed ids in an IntervalVersionIssueInfo naming
 * MobileAdsIntervalVersionDetector.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        // Read from the core BuildConfig, where it is "6.3.0", and not from the
        // APP_METRICA_VERSION constant defined beside it.
        val networkVersion = BuildConfig.YANDEX_NETWORK_VERSION
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(networkVersion)

        return IntervalVersionIssueInfo(
            id = ISSUE_ID,
            libraryGroupId = GROUP_ID,
            libraryArtifactId = ARTIFACT_ID,
            minVersion = networkVersion,
            maxVersion = maxVersion,
            intervalVersionDetector = MobileAdsIntervalVersionDetector::class.java,
        )
    }

    companion object {
        /**
         * GROUP_ID below is shared with the AppMetrica provider, so this id and ARTIFACT_ID are
         * what set this issue apart from that one.
         */
        private const val ISSUE_ID = "MobileAdsSdkVersion"
        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobileads"
    }
}
