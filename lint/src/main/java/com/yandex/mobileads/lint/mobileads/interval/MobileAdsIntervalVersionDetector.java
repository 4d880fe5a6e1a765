/*
 * Lint Gradle scanner that flags the dependency named by MobileAdsIntervalIssueInfoProvider when
 * its version falls outside that provider's interval. The constructor reads group, artifact and
 * both bounds from the provider's IntervalVersionIssueInfo. It pairs them with the Issue held by
 * MobileAdsIntervalVersionIssueProvider in a VersionChecker and wraps that checker in a
 * GradleVersionDetector. Each DSL property assignment that lint hands to
 * checkDslPropertyAssignment then goes on to that wrapper.
 */
package com.yandex.mobileads.lint.mobileads.interval;

import com.android.tools.lint.detector.api.Detector;
import com.android.tools.lint.detector.api.GradleContext;
import com.yandex.mobileads.lint.base.GradleVersionDetector;
import com.yandex.mobileads.lint.base.checker.VersionChecker;
import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Gradle scanner for the com.yandex.android:mobileads version interval, as AdMobVersionDetector
 * is for play-services-ads.
 */
public class MobileAdsIntervalVersionDetector extends Detector implements Detector.GradleScanner {

    @NotNull
    private final GradleVersionDetector mGradleVersionDetector;

    public MobileAdsIntervalVersionDetector() {
        IntervalVersionIssueInfo issueInfo = new MobileAdsIntervalIssueInfoProvider().getIssueInfo();
        // VersionChecker parses both bounds here with GradleVersion.parse, which throws on a
        // malformed version. A bad bound therefore makes building the detector fail, rather than
        // any single check.
        VersionChecker versionChecker = new VersionChecker(issueInfo.getGroupId(),
                issueInfo.getArtifactId(),
                issueInfo.getMinVersion(),
                issueInfo.getMaxVersion(),
                MobileAdsIntervalVersionIssueProvider.getInstance().getMobileAdsIssue());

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
        // The property name, parentParent and statementCookie are not passed on. Whatever
        // GradleVersionDetector matches can therefore rest only on the value string, its parent
        // block and the value cookie.
        mGradleVersionDetector.checkDslPropertyAssignment(gradleContext, value, parent, valueCookie);
    }
}
