@file:Suppress("DEPRECATION") // sdk-common deprecates GradleVersion; it is still the comparison these checks use

package com.yandex.mobileads.lint.base.checker

import com.android.ide.common.repository.GradleVersion
import com.android.tools.lint.detector.api.GradleContext
import com.android.tools.lint.detector.api.Issue
import com.android.tools.lint.detector.api.TextFormat

/**
 * Reports a "group:artifact:version" dependency of the given group and artifact whose version is
 * not in [minVersion, maxVersion). A version GradleVersion cannot parse is left alone.
 */
class VersionChecker(private val groupId: String,
                     private val artifactId: String,
                     minVersion: String,
                     maxVersion: String,
                     private val versionIssue: Issue) {

    /**
     * parse throws on a bound it cannot read, so a bad min or max fails when the detector is
     * built.
     */
    private val minVersion = GradleVersion.parse(minVersion)
    private val maxVersion = GradleVersion.parse(maxVersion)

    fun checkDependencyVersion(dependency: String, context: GradleContext, valueCookie: Any) {
        if (!context.isEnabled(versionIssue)) return
        // Lint passes the value with its quotes, so 'g:a:1.0' splits into g, a and 1.0.
        val coordinates = dependency.trim('\'', '"').split(':')
        if (coordinates.size < 3 || coordinates[0] != groupId || coordinates[1] != artifactId) return
        val version = GradleVersion.tryParse(coordinates[2].substringBefore('@')) ?: return
        // Half-open: the min passes and the max is reported, so with max 19.0.0, 19.0.0 is
        // flagged.
        if (version < minVersion || version >= maxVersion) {
            context.report(versionIssue, context.getLocation(valueCookie),
                versionIssue.getBriefDescription(TextFormat.RAW))
        }
    }
}
