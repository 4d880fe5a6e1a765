/*
 * Returns the view cast to the given class when it is an instance of that class. A null view or
 * one of another type gives null.
 */
package com.admob.mobileads.nativeads.view

import android.view.View

object ViewUtils {
    @JvmStatic
    fun <T : View> findViewOfType(view: View?, expectedViewClass: Class<T>): T? {
        return if (expectedViewClass.isInstance(view)) {
            expectedViewClass.cast(view)
        } else null
    }
}
