package com.yandex.mobileads.lint.base

import com.android.tools.lint.detector.api.GradleContext
import com.yandex.mobileads.lint.base.checker.VersionChecker

/**
 * The part of a Gradle scanner its detectors share: each dependency declared in a `dependencies`
 * block goes to the version checker.
 */
class GradleVersionDetector(private val versionChecker: VersionChecker) {

    fun checkDslPropertyAssignment(context: GradleContext, value: String, parent: String, valueCookie: Any) {
        // Only assignments directly inside dependencies count; the same coordinates in an ext
        // block are ignored, as the test checks.
        if (parent == DEPENDENCIES_BLOCK) {
            versionChecker.checkDependencyVersion(value, context, valueCookie)
        }
    }

    private companion object {
        private const val DEPENDENCIES_BLOCK = "dependencies"
    }
}
