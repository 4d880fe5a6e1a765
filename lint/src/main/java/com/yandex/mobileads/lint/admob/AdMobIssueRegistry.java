/*
 * Hands Android Lint two issues, an AdMob version check and a mobile ads interval version check,
 * each obtained through its provider's getInstance accessor.
 */
package com.yandex.mobileads.lint.admob;

import com.android.tools.lint.client.api.IssueRegistry;
import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.mobileads.interval.MobileAdsIntervalVersionIssueProvider;

import java.util.Arrays;
import java.util.List;

public class AdMobIssueRegistry extends IssueRegistry {
    @Override
    public List<Issue> getIssues() {
        return Arrays.asList(
                AdMobVersionIssueProvider.getInstance().getAdMobIssue(),
                MobileAdsIntervalVersionIssueProvider.getInstance().getMobileAdsIssue()
        );
    }

    @Override
    public int getApi() {
        // Fixed lint registry API level that this registry declares to the lint framework.
        return 2;
    }
}
