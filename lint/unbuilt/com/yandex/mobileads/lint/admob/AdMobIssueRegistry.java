/*
 * Lint registry exposing two issues, the AdMob and mobileads version issues, both taken from their
 * singleton providers. The AdMob Issue listed here is the same object the AdMob detector hands to
 * its checker.
 */
package com.yandex.mobileads.lint.admob;

import com.android.tools.lint.client.api.IssueRegistry;
import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.mobileads.MobileAdsVersionIssueProvider;

import java.util.Arrays;
import java.util.List;

public class AdMobIssueRegistry extends IssueRegistry {

    @Override
    public List<Issue> getIssues() {
        return Arrays.asList(AdMobVersionIssueProvider.getInstance().getAdMobIssue(),
                MobileAdsVersionIssueProvider.getInstance().getMobileAdsIssue());
    }

    @Override
    public int getApi() {
        // Lint API level that this registry declares.
        return 2;
    }
}
