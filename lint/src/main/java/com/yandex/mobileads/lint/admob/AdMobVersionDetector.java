/*
 * Gradle lint scanner that builds a version checker from the AdMob issue info (group, artifact,
 * version bounds) and the shared AdMob Issue. It then passes each DSL property assignment to a
 * GradleVersionDetector that wraps that checker. All setup happens in the constructor, so each
 * detector instance has its own checker, while the Issue comes from the singleton provider.
 */
package com.yandex.mobileads.lint.admob;

import com.android.tools.lint.detector.api.Detector;
import com.android.tools.lint.detector.api.GradleContext;
import com.yandex.mobileads.lint.base.GradleVersionDetector;
import com.yandex.mobileads.lint.base.checker.VersionChecker;
import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AdMobVersionDetector extends Detector implements Detector.GradleScanner {

    @NotNull
    private final GradleVersionDetector mGradleVersionDetector;

    public AdMobVersionDetector() {

        AdMobVersionIssueProvider adMobVersionIssueProvider = AdMobVersionIssueProvider.getInstance();
        // A new info provider is made here; it builds its IssueInfo from constants, so the values
        // match the registered issue's.
        IntervalVersionIssueInfo issueInfo = new AdMobIssueInfoProvider().getIssueInfo();
        VersionChecker versionChecker = new VersionChecker(issueInfo.getGroupId(),
                issueInfo.getArtifactId(),
                issueInfo.getMinVersion(),
                issueInfo.getMaxVersion(),
                adMobVersionIssueProvider.getAdMobIssue());

        mGradleVersionDetector = new GradleVersionDetector(versionChecker);
    }

    @Override
    public void checkDslPropertyAssignment(@NotNull GradleContext gradleContext,
                                           @NotNull String property,
                                           @NotNull String value,
                                           @NotNull String parent,
                                           @Nullable String parentParent,
                                           @NotNull Object valueCookie,
                                           @NotNull Object statementCookie) {

        // Only the value, the enclosing block and the value cookie are passed on; property,
        // parentParent and statementCookie are dropped.
        mGradleVersionDetector.checkDslPropertyAssignment(gradleContext, value, parent, valueCookie);
    }
}
