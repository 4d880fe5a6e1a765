package com.yandex.mobileads.lint.base.issue

import com.android.tools.lint.detector.api.Detector
import com.android.tools.lint.detector.api.Severity

/**
 * What a lint issue is made of: its id, severity, description and the detector that reports it.
 */
interface IssueInfo {
    val issueId: String
    val severity: Severity
    val description: String
    /**
     * Lint creates this detector by reflection, so it needs a public no-argument constructor.
     */
    val detectorClass: Class<out Detector>
}
