/*
 * Defines the lint issue that flags play-services-ads versions outside a supported range, with the
 * version bounds exposed as public constants. The Issue is built once, lazily, through
 * double-checked locking, and is bound to AdMobVersionDetector over Gradle files.
 */
package com.yandex.mobileads.lint.admob;

import com.android.tools.lint.detector.api.Category;
import com.android.tools.lint.detector.api.Implementation;
import com.android.tools.lint.detector.api.Issue;
import com.android.tools.lint.detector.api.Scope;
import com.android.tools.lint.detector.api.Severity;

import org.jetbrains.annotations.NotNull;

public class AdMobVersionIssue {
    /**
     * Lower bound, inclusive per the description text; the upper bound below is exclusive.
     */
    public static final String MIN_AD_MOB_VERSION = "18.2.0";
    public static final String MAX_AD_MOB_VERSION = "19.0.0";

    private static final String ISSUE_ID = "PlayServiceAdsVersion";
    private static final String ISSUE_EXPLANATION = "This is necessary to ensure the proper integration of the Yandex Mobile Ads adapter."
            + " The app will crash if you use an incorrect version.";
    private static final String ISSUE_DESCRIPTION_PATTERN = "For the adapter to work correctly,"
            + " use play-services-ads library versions starting from %s and prior to %s.";
    private static final int ISSUE_PRIORITY = 10;

    private static final Object LOCK = new Object();
    /**
     * Volatile so a thread skipping the lock in getInstance sees a fully built Issue, not a
     * half-published reference.
     */
    private static volatile Issue sInstance;

    @NotNull
    public static Issue getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                // Second null check inside the lock, so two racing first callers still create one
                // Issue.
                if (sInstance == null) {
                    sInstance = createIssue();
                }
            }
        }
        
        return sInstance;
    }

    @NotNull
    private static Issue createIssue() {
        // Yields "...starting from 18.2.0 and prior to 19.0.0."
        final String description = String.format(ISSUE_DESCRIPTION_PATTERN, MIN_AD_MOB_VERSION, MAX_AD_MOB_VERSION);
        final Implementation implementation = new Implementation(AdMobVersionDetector.class, Scope.GRADLE_SCOPE);

        // FATAL severity makes lint treat the finding as an error, and priority 10 is the top of
        // lint's 1–10 scale.
        return Issue.create(ISSUE_ID, description, ISSUE_EXPLANATION,
                Category.CORRECTNESS, ISSUE_PRIORITY, Severity.FATAL, implementation);
    }
}
