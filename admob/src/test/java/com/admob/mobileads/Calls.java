/*
 * Records calls on AdMob mediation callbacks through reflective proxies, as strings in one log a
 * test can compare. onSuccess keeps the loaded ad and hands back a second recording proxy of the
 * ad callback type, so the ad's later events join the same log.
 */
package com.admob.mobileads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Plays AdMob's callbacks: records each call made on them, and the ad handed to onSuccess. */
final class Calls {
    /**
     * Holds one entry per call, in call order; an AdError argument adds its code and message, e.g.
     * "onFailure 3 No fill" for code 3 with that message.
     */
    final List<String> log = new ArrayList<>();
    Object ad;

    @SuppressWarnings("unchecked")
    <A, T> MediationAdLoadCallback<A, T> load(Class<T> adCallbackType) {
        return (MediationAdLoadCallback<A, T>) record(MediationAdLoadCallback.class, adCallbackType);
    }

    <T> T record(Class<T> type, Class<?> returned) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String call = method.getName();
            // Only the first argument is described; args is null for methods without parameters.
            Object arg = args == null ? null : args[0];
            if (arg instanceof AdError) {
                call += " " + ((AdError) arg).getCode() + " " + ((AdError) arg).getMessage();
            } else if (arg instanceof RewardItem) {
                call += " " + ((RewardItem) arg).getAmount() + " " + ((RewardItem) arg).getType();
            }
            log.add(call);
            if (call.equals("onSuccess")) {
                ad = arg;
                // The ad callback proxy shares this log and ad field, and is given no further type
                // to return.
                return record(returned, null);
            }
            return null;
        }));
    }

    static Bundle params(String json) {
        Bundle bundle = new Bundle();
        bundle.putString("parameter", json);
        return bundle;
    }

    static void idle() {
        // Runs the tasks queued on the main looper so posted callbacks reach the log before a test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
