/*
 * Checks two rules the ad classes use: how ad network request error codes become ironSource error
 * codes and types, and which banner size the resolver picks for a given screen width.
 */
package com.ironsource.adapters.custom.yandex.base;

import android.content.Context;
import com.ironsource.adapters.custom.yandex.banner.BannerAdSizeResolver;
import com.ironsource.mediationsdk.ISBannerSize;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.common.AdRequestError;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL;
import static com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL;
import static org.junit.Assert.assertEquals;

/** The rules the ad classes rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    @Test
    public void requestErrorsMapToIronSourceCodesAndTypes() {
        // The array index is the ad network code: code 2 becomes 1002, codes 4 and 6 become 1001,
        // and the rest become 1000.
        int[] ironSourceCodes = {1000, 1000, 1002, 1000, 1001, 1000, 1001};
        for (int code = 0; code <= 6; code++) {
            AdRequestError error = new AdRequestError(code, "error " + code, "id", 0, null);
            assertEquals("code " + code, ironSourceCodes[code], AdRequestErrorMapper.toIronSourceErrorCode(error));
            // Only codes 4 and 6 count as no fill; every other code is internal.
            assertEquals("code " + code, code == 4 || code == 6 ? ADAPTER_ERROR_TYPE_NO_FILL : ADAPTER_ERROR_TYPE_INTERNAL,
                    AdRequestErrorMapper.toAdapterErrorType(error));
        }
    }

    private static String size(String qualifiers, ISBannerSize ironSourceSize) {
        // Qualifiers such as w721dp set the screen width the resolver reads from the context.
        RuntimeEnvironment.setQualifiers(qualifiers);
        Context context = RuntimeEnvironment.getApplication();
        BannerAdSize size = new BannerAdSizeResolver().resolveAdSize(context, ironSourceSize);
        return size.getWidth() + "x" + size.getHeight();
    }

    @Test
    public void smartOrUnsizedBannerIsALeaderboardAbove720DpAndAStandardBannerUpTo720() {
        // At 720 dp SMART is still a 320x50 banner; at 721 dp it becomes 728x90.
        assertEquals("320x50", size("w720dp", ISBannerSize.SMART));
        assertEquals("728x90", size("w721dp", ISBannerSize.SMART));
        // A zero height counts as unsized, so 300x0 resolves like SMART, while a full 300x250
        // stays as given.
        assertEquals("728x90", size("w721dp", new ISBannerSize(300, 0)));
        assertEquals("300x250", size("w721dp", new ISBannerSize(300, 250)));
    }
}
