/*
 * A lint detector that checks the version of the com.yandex.android:mobileads dependency in Gradle
 * build scripts. The constructor pairs the library's coordinates with the bounds and issue from
 * MobileAdsVersionIssue in a VersionChecker. That checker is wrapped in a GradleVersionDetector,
 * and every Gradle DSL assignment lint reports is handed to that wrapper.
 */
package com.yandex.mobileads.lint.base.detector;

import com.android.tools.lint.detector.api.Detector;
import com.android.tools.lint.detector.api.GradleContext;
import com.yandex.mobileads.lint.base.GradleVersionDetector;
import com.yandex.mobileads.lint.base.checker.VersionChecker;
import com.yandex.mobileads.lint.base.issue.MobileAdsVersionIssue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MobileAdsVersionDetector extends Detector implements Detector.GradleScanner {

    /**
     * Maven group and artifact passed to the checker alongside the version bounds.
     */
    private static final String MOBILEADS_GROUP_ID = "com.yandex.android";
    private static final String MOBILEADS_ARTIFACT_ID = "mobileads";

    @NotNull
    private final GradleVersionDetector mGradleVersionDetector;

    /**
     * Lint instantiates detectors reflectively, so this public no-argument constructor must stay.
     * Its call to MobileAdsVersionIssue.getInstance() also creates the shared Issue on first use.
     */
    public MobileAdsVersionDetector() {
        final VersionChecker versionChecker = new VersionChecker(
                MOBILEADS_GROUP_ID,
                MOBILEADS_ARTIFACT_ID,
                MobileAdsVersionIssue.MIN_MOBILEADS_VERSION,
                MobileAdsVersionIssue.MAX_MOBILEADS_VERSION,
                MobileAdsVersionIssue.getInstance()
        );
        mGradleVersionDetector = new GradleVersionDetector(versionChecker);
    }

    @Override
    public void checkDslPropertyAssignment(@NotNull final GradleContext context,
                                           @NotNull final String property,
                                           @NotNull final String value,
                                           @NotNull final String parent,
                                           @Nullable final String parentParent,
                                           @NotNull final Object valueCookie,
                                           @NotNull final Object statementCookie) {
        // Only the value, its enclosing block name and the value cookie are forwarded. The
        // property name, grandparent block and statement cookie are dropped.
        mGradleVersionDetector.checkDslPropertyAssignment(context, value, parent, valueCookie);
    }
}
