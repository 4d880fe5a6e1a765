/*
 * Finds views inside a native ad view by ids kept in extras. A key missing from extras, or an id
 * with no matching view, gives null.
 */
package com.admob.mobileads.nativeads.view

import android.os.Bundle
import android.view.View
import com.yandex.mobile.ads.nativeads.Rating

class NativeAdViewFinder(private val extras: Bundle) {

    fun findViewByExtraKey(nativeAdView: View, extraKey: String): View? {
        return if (extras.containsKey(extraKey)) {
            nativeAdView.findViewById(extras.getInt(extraKey))
        } else {
            null
        }
    }

    fun <T> findRatingView(nativeAdView: View): T?
            where T: View, T: Rating {
        // A view that does not implement Rating gives null, and any exception thrown during the
        // lookup also becomes null.
        return try {
            // Для RatingView в NativeAdView не нашлось подходящий поле.
            // Поэтому поиск будет по кастомному полю.
            (findViewByExtraKey(nativeAdView, "rating") as? Rating) as? T

        } catch (e : Exception) {
            null

        }
    }
}
