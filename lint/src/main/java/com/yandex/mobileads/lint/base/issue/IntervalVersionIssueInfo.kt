/*
 * Describes a lint issue that requires a library version inside a range. Severity is fixed at
 * FATAL, and the description is rebuilt from the artifact id and both bounds each time it is read.
 */
package com.yandex.mobileads.lint.base.issue

import com.android.tools.lint.detector.api.Detector
import com.android.tools.lint.detector.api.Severity

class IntervalVersionIssueInfo(override val issueId: String,
                               val groupId: String,
                               val artifactId: String,
                               val minVersion: String,
                               val maxVersion: String,
                               override val detectorClass: Class<out Detector>) : IssueInfo {

    override val severity: Severity
        get() = Severity.FATAL

    override val description: String
        get() = String.format(ISSUE_DESCRIPTION_PATTERN, artifactId, minVersion, maxVersion)

    companion object {
        // The placeholders take artifactId, minVersion and maxVersion in that order. For example,
        // "ads", "1.0" and "2.0" produce "use ads library versions starting from 1.0 and prior to
        // 2.0."
        private const val ISSUE_DESCRIPTION_PATTERN = "For the adapter to work correctly, use %s library versions starting from %s and prior to %s."
    }
}
