package com.yandex.mobileads.lint.base.issue

import com.android.tools.lint.detector.api.Category
import com.android.tools.lint.detector.api.Implementation
import com.android.tools.lint.detector.api.Issue
import com.android.tools.lint.detector.api.Scope

/**
 * Builds the lint Issue for a provider's info; its description is both the brief description and
 * the explanation.
 */
class IssueCreator {

    /**
     * Severity comes from the info, unlike the hand-built AdMob and mobileads issues, which fix
     * FATAL.
     */
    fun createIssue(provider: IssueInfoProvider): Issue {
        val info = provider.getIssueInfo()
        return Issue.create(
            info.issueId,
            info.description,
            info.description,
            Category.CORRECTNESS,
            ISSUE_PRIORITY,
            info.severity,
            Implementation(info.detectorClass, Scope.GRADLE_SCOPE)
        )
    }

    private companion object {
        /**
         * Same priority as those issues; lint ranks 10 highest.
         */
        private const val ISSUE_PRIORITY = 10
    }
}
