/*
 * Exposes a fixed drawable and Uri as an AdMob NativeAd.Image. The scale is always 1.0, whatever
 * the bitmap is.
 */
package com.admob.mobileads.nativeads

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import com.google.android.gms.ads.formats.NativeAd

internal class NativeAdImageWrapper(private val drawable: BitmapDrawable,
                                    private val uri: Uri
) : NativeAd.Image() {



    override fun getDrawable(): Drawable {
        return drawable
    }

    override fun getUri(): Uri {
        return uri
    }

    override fun getScale(): Double {
        return 1.0
    }

}
