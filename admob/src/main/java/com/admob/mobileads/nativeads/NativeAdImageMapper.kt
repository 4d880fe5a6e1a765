/*
 * Turns a Yandex native image into an AdMob image wrapper that pairs a BitmapDrawable of its
 * bitmap with a hash-based Uri. A null image or a null Uri gives null.
 */
package com.admob.mobileads.nativeads

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import com.yandex.mobile.ads.nativeads.NativeAdImage

internal class NativeAdImageMapper {

    private val uriFactory = ImageUriFactory()

    fun createImage(context: Context, nativeAdImage: NativeAdImage?): NativeAdImageWrapper? {
        if (nativeAdImage == null) {
            return null
        }

        val drawable = BitmapDrawable(context.resources, nativeAdImage.bitmap)
        val uri = uriFactory.createImageUri(nativeAdImage) ?: return null

        return NativeAdImageWrapper(drawable, uri)
    }
}
