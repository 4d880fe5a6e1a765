/*
 * Builds the lint issue description for the com.yandex.android:mobmetricalib dependency. The
 * AppMetrica version constant becomes the lower bound, and SdkVersionGenerator derives the upper
 * bound from it. Both are returned with fixed ids in an IntervalVersionIssueInfo that names
 * AppMetricaIntervalVersionDetector.
 */
package com.yandex.mobileads.lint.appmetrica

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

internal class AppMetricaIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        // Taken from the core BuildConfig, where it is "6.0.0"; since the input is a compile-time
        // constant, every call returns the same interval.
        val appMetricaVersion = BuildConfig.APP_METRICA_VERSION
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(appMetricaVersion)

        return IntervalVersionIssueInfo(
            id = ISSUE_ID,
            libraryGroupId = GROUP_ID,
            libraryArtifactId = ARTIFACT_ID,
            minVersion = appMetricaVersion,
            maxVersion = maxVersion,
            intervalVersionDetector = AppMetricaIntervalVersionDetector::class.java,
        )
    }

    companion object {
        private const val ISSUE_ID = "AppMetricaSdkVersion"
        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobmetricalib"
    }
}
