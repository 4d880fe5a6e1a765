/*
 * Records calls on ironSource listener interfaces through a reflective proxy, both as readable
 * strings and as raw argument arrays for tests that need the objects themselves.
 */
package com.ironsource.adapters.custom.yandex;

import android.os.Looper;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Records the calls an ironSource listener gets: "name arg arg" (views and layout params left out). */
final class Calls {
    final List<String> list = new ArrayList<>();
    /**
     * Runs parallel to list: entry i holds call i's arguments, or null for a call with none.
     */
    final List<Object[]> args = new ArrayList<>();

    <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, a) -> {
            StringBuilder call = new StringBuilder(method.getName());
            for (Object arg : a == null ? new Object[0] : a) {
                // Views and layout params are left out so the string stays comparable; a banner
                // load success, for example, records just "onAdLoadSuccess".
                if (!(arg instanceof android.view.View || arg instanceof android.view.ViewGroup.LayoutParams)) {
                    call.append(' ').append(arg);
                }
            }
            list.add(call.toString());
            args.add(a);
            return null;
        }));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
