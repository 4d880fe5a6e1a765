/*
 * Builds the version-interval issue for the AppMetrica library artifact. The minimum required
 * version comes from the core BuildConfig constant, and the maximum available version is derived
 * from it by incrementing the major segment. The issue id, group and artifact identify the
 * dependency, and the AppMetrica detector class is passed along for the check.
 */
package com.yandex.mobileads.lint.appmetrica

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

class AppMetricaIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val appMetricaVersion = BuildConfig.APP_METRICA_VERSION
        // The pinned "5.0.0" yields "6.0.0".
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(appMetricaVersion)
        return IntervalVersionIssueInfo(
            id = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            minRequiredVersion = appMetricaVersion,
            maxAvailableVersion = maxVersion,
            intervalVersionDetectorClass = AppMetricaIntervalVersionDetector::class.java,
        )
    }

    companion object {
        private const val ISSUE_ID = "AppMetricaSdkVersion"
        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobmetricalib"
    }
}
