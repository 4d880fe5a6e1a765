/*
 * Checks one Gradle dependency string and reports the issue when it points at the watched group
 * and artifact with an older version. The dependency is parsed first, then matched by coordinates,
 * then compared with the latest known version. The message is composed only when the validator
 * finds the version outdated.
 */
package com.yandex.mobileads.lint.base.checker

import com.android.ide.common.repository.GradleVersion
import com.android.tools.lint.detector.api.GradleContext
import com.android.tools.lint.detector.api.Issue
import com.yandex.mobileads.lint.base.version.ActualVersionProvider

class OutdatedVersionChecker(groupId: String,
                             artifactId: String,
                             actualVersionProvider: ActualVersionProvider,
                             private val versionIssue: Issue,
                             private val dependencyParser: DependencyParser = DependencyParser(),
                             private val dependencyMatcher: DependencyMatcher = DependencyMatcher(groupId, artifactId),
                             private val messageComposer: OutdatedVersionIssueMessageComposer = OutdatedVersionIssueMessageComposer(artifactId),
                             private val actualVersion: GradleVersion? = actualVersionProvider.getActualVersion(groupId, artifactId),
                             private val versionOutdatedValidator: MobileAdsVersionOutdatedValidator = MobileAdsVersionOutdatedValidator()
) : VersionChecker {

    override fun checkDependencyVersion(dependency: String,
                                        context: GradleContext,
                                        valueCookie: Any) {
        // The enabled check comes first, so no parsing is done for a disabled issue or an unknown
        // latest version.
        if (context.isEnabled(versionIssue) && actualVersion != null) {
            val gradleDependency = dependencyParser.parseDependency(dependency)
            // Strings that fail to parse, and dependencies on other libraries, are skipped without
            // a report.
            if (gradleDependency != null && dependencyMatcher.matches(gradleDependency)) {

                if (versionOutdatedValidator.isVersionOutdated(gradleDependency.version, actualVersion)) {
                    // The value cookie lets lint place the report on the dependency string in the
                    // build file.
                    val location = context.getLocation(valueCookie)
                    val message = messageComposer.getOutdatedVersionErrorMessage(actualVersion.toString())
                    context.report(versionIssue, location, message)
                }
            }
        }
    }
}
