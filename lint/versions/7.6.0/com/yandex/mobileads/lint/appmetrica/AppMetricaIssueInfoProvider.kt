/*
 * Supplies lint with the AppMetrica version interval: BuildConfig.APP_METRICA_VERSION is passed as
 * networkVersion, SdkVersionGenerator derives maxVersion from it, and both are packed with the
 * com.yandex.android:mobmetricalib coordinates, issue id and detector class into an
 * IntervalVersionIssueInfo.
 */
package com.yandex.mobileads.lint.appmetrica

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

internal class AppMetricaIssueInfoProvider : IssueInfoProvider<IntervalVersionIssueInfo> {

    companion object {

        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobmetricalib"
        private const val ISSUE_ID = "AppMetricaSdkVersion"
    }

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val appMetricaVersion = BuildConfig.APP_METRICA_VERSION
        // maxVersion is computed on every call rather than read from
        // BuildConfig.APP_METRICA_MAX_VERSION, so changing that constant does not move this bound.
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(appMetricaVersion)

        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            networkVersion = appMetricaVersion,
            maxVersion = maxVersion,
            detector = AppMetricaIntervalVersionDetector::class.java,
        )
    }
}
