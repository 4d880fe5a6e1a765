/*
 * Reports the screen width in dp by dividing the pixel width by the display density and rounding.
 */
package com.gallano.ads.utils

import android.content.Context
import kotlin.math.roundToInt

object DisplayUtils {
    @JvmStatic
    fun getScreenWidthDp(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (metrics.widthPixels / metrics.density).roundToInt()
    }
}
