/*
 * Converts Yandex ad request errors into small integer codes, and builds request errors from
 * message strings.
 */
package com.admob.mobileads.base;

import com.yandex.mobile.ads.common.AdRequestError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdErrorMapper {

    public static int mapErrorCode(@Nullable AdRequestError error) {
        Integer code = error != null ? error.getCode() : null;
        // Codes 1 and 5 both give 0; a null error or a code outside 1 to 4 also ends at 0.
        if ((code != null && 1 == code) || (code != null && 5 == code)) {
            return 0;
        }
        if (code != null && 2 == code) {
            return 1;
        }
        if (code != null && 3 == code) {
            return 2;
        }
        return code != null && 4 == code ? 3 : 0;
    }

    @NotNull
    public static AdRequestError createRequestError(@Nullable String error) {
        // Code 2 is the value mapErrorCode turns into 1.
        return new AdRequestError(2, error);
    }
}
