/*
 * Describes a fatal lint issue raised when the integrated SDK is older than the latest release.
 * The description names the dependency as group:artifact and adds links to the quick-start guide
 * and the changelog.
 */
package com.yandex.mobileads.lint.base.issue

import com.android.tools.lint.detector.api.Detector
import com.android.tools.lint.detector.api.Severity

class OutdatedVersionIssueInfo(override val issueId: String,
                               val groupId: String,
                               val artifactId: String,
                               override val detectorClass: Class<out Detector>) : IssueInfo {

    override val severity: Severity
        get() = Severity.FATAL

    override val description: String
        get() = String.format(ISSUE_DESCRIPTION_PATTERN, groupId, artifactId)

    companion object {
        // Each %n becomes the platform line separator, so the message starts on its own line and
        // ends with one. The two %s placeholders are filled with groupId and then artifactId,
        // which gives "Please update g:a".
        private const val ISSUE_DESCRIPTION_PATTERN = "%n" +
                "The integrated version of the Yandex Mobile Ads SDK is outdated. " +
                "Please update %s:%s to the latest version.%n" +
                "Learn more about the latest version of the SDK here: " +
                "https://yandex.ru/dev/mobile-ads/doc/android/quick-start/android-ads-component.html%n" +
                "Changelog: https://yandex.ru/dev/mobile-ads/doc/intro/changelog-android.html%n"
    }
}
