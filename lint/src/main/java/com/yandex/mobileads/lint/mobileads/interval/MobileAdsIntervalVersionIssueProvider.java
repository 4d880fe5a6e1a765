/*
 * Lazily creates one process-wide provider and, through it, one Issue that IssueCreator builds
 * from MobileAdsIntervalIssueInfoProvider. Both are created under the same LOCK, so concurrent
 * first calls still yield one instance of each.
 */
package com.yandex.mobileads.lint.mobileads.interval;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;

import org.jetbrains.annotations.NotNull;

/**
 * The shared mobileads interval Issue, as AdMobVersionIssueProvider is for AdMob: the registry and
 * the detector get the same instance.
 */
public final class MobileAdsIntervalVersionIssueProvider {

    private static final Object LOCK = new Object();

    private static volatile MobileAdsIntervalVersionIssueProvider sInstance = null;

    private final IssueCreator mIssueCreator = new IssueCreator();

    private Issue mIssue;

    private MobileAdsIntervalVersionIssueProvider() {
    }

    @NotNull
    public static MobileAdsIntervalVersionIssueProvider getInstance() {
        // Double-checked locking: volatile sInstance makes the unlocked read see a fully built
        // object, and the second check stops two threads that both saw null from each creating
        // one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new MobileAdsIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NotNull
    public Issue getMobileAdsIssue() {
        synchronized (LOCK) {
            if (mIssue == null) {
                mIssue = mIssueCreator.createIssue(new MobileAdsIntervalIssueInfoProvider());
            }
        }
        return mIssue;
    }
}
