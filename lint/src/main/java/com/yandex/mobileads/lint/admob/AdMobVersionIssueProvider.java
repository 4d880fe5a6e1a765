/*
 * Lazily holds one provider instance and one AdMob lint Issue, so the detector and the registry
 * share the same Issue object. Both are created on first request, under one shared lock.
 */
package com.yandex.mobileads.lint.admob;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

import org.jetbrains.annotations.NotNull;

public final class AdMobVersionIssueProvider {

    private static final Object LOCK = new Object();

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile AdMobVersionIssueProvider sInstance = null;

    private final IssueCreator mIssueCreator;

    /**
     * Guarded by LOCK; it stays null until getAdMobIssue first runs.
     */
    private Issue mIssue;

    private AdMobVersionIssueProvider() {
        mIssueCreator = new IssueCreator();
    }

    @NotNull
    public static AdMobVersionIssueProvider getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                // Checked again inside the lock, so two racing first callers still create only one
                // instance.
                if (sInstance == null) {
                    sInstance = new AdMobVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NotNull
    public Issue getAdMobIssue() {
        synchronized (LOCK) {
            if (mIssue == null) {
                IssueInfoProvider issueInfoProvider = new AdMobIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(issueInfoProvider);
            }
        }

        return mIssue;
    }

}
