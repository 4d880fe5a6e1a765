/*
 * Defines the lint issue reported when the mobileads library version falls outside a supported
 * range. The issue's description is formatted from the public bounds, which
 * MobileAdsVersionDetector also passes to its checker, so message and check share one source. The
 * Issue is created lazily under double-checked locking and ties MobileAdsVersionDetector to Gradle
 * scope.
 */
package com.yandex.mobileads.lint.base.issue;

import com.android.tools.lint.detector.api.Category;
import com.android.tools.lint.detector.api.Implementation;
import com.android.tools.lint.detector.api.Issue;
import com.android.tools.lint.detector.api.Scope;
import com.android.tools.lint.detector.api.Severity;
import com.yandex.mobileads.lint.base.detector.MobileAdsVersionDetector;

import org.jetbrains.annotations.NotNull;

public class MobileAdsVersionIssue {

    /**
     * Range bounds: 2.110 is included and 3.0 excluded, as the description text states.
     */
    public static final String MIN_MOBILEADS_VERSION = "2.110";
    public static final String MAX_MOBILEADS_VERSION = "3.0";

    private static final String ISSUE_ID = "MobileAdsSdkVersion";
    private static final String ISSUE_EXPLANATION = "It is necessary for correct integration with Yandex Mobile Ads mediation adapter."
            + " Application will fail in runtime with unsuitable version.";
    private static final String ISSUE_DESCRIPTION_PATTERN = "You must use appropriate version of mobileads library"
            + " between %s incl. and %s excl. to work properly.";
    private static final int ISSUE_PRIORITY = 10;

    private static final Object LOCK = new Object();
    /**
     * Volatile is required for the unsynchronized read in getInstance to safely observe the Issue
     * built under the lock.
     */
    private static volatile Issue sInstance;

    @NotNull
    public static Issue getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                // Rechecked under the lock so concurrent first calls do not create two Issue
                // objects.
                if (sInstance == null) {
                    sInstance = createIssue();
                }
            }
        }
        
        return sInstance;
    }

    @NotNull
    private static Issue createIssue() {
        // Produces "...between 2.110 incl. and 3.0 excl. to work properly."
        final String description = String.format(ISSUE_DESCRIPTION_PATTERN, MIN_MOBILEADS_VERSION, MAX_MOBILEADS_VERSION);
        // The issue names the detector class, and the detector calls getInstance in its
        // constructor. Creating the Issue lazily here keeps that mutual reference out of static
        // initialization.
        final Implementation implementation = new Implementation(MobileAdsVersionDetector.class, Scope.GRADLE_SCOPE);

        // FATAL makes lint treat a violation as an error, and priority 10 is the highest on lint's
        // scale.
        return Issue.create(ISSUE_ID, description, ISSUE_EXPLANATION,
                Category.CORRECTNESS, ISSUE_PRIORITY, Severity.FATAL, implementation);
    }
}
