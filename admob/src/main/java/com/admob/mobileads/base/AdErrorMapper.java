/*
 * Converts an ad request error's code into a smaller integer code, and builds errors with fixed
 * values around a caller's description.
 */
package com.admob.mobileads.base;

import com.yandex.mobile.ads.common.AdRequestError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdErrorMapper {

  public int mapErrorCode(@Nullable AdRequestError adRequestError) {
    Integer code = adRequestError != null ? adRequestError.getCode() : null;
    // Codes 1 and 5 fall through to the default value.
    boolean isDefaultCode;
    if ((code == null || code != 1) && (code == null || code != 5)) {
      isDefaultCode = false;
    } else {
      isDefaultCode = true;
    }

    // A null error or any code other than 2, 3 or 4 keeps 0; for example 3 becomes 2 and 4 becomes
    // 3.
    int result = 0;
    if (!isDefaultCode) {
      if (code != null && code == 2) {
        result = 1;
      } else if (code != null && code == 3) {
        result = 2;
      } else if (code != null && code == 4) {
        result = 3;
      }
    }

    return result;
  }

  @NotNull
  public AdRequestError createError(@Nullable String description) {
    // Every error built here carries code 2 and the value 4 as its fourth argument; only the
    // description changes.
    return new AdRequestError(2, description, null, 4, null);
  }

}
