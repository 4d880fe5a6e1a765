/*
 * Supplies the IssueInfo from which IssueCreator builds a lint Issue.
 */
package com.yandex.mobileads.lint.base.issue

interface IssueInfoProvider {
    fun getIssueInfo(): IssueInfo
}
