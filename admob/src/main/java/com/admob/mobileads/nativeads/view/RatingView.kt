package com.admob.mobileads.nativeads.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar
import com.yandex.mobile.ads.nativeads.Rating

/**
 * The rating view a publisher places in the native ad layout under the extra key "rating"; the ad
 * network sets the ad's rating on it through RatingBar's setRating.
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RatingBar(context, attrs), Rating
