/*
 * Builds a Uri from the object's hash code, so hashCode 42 gives admob.image.url.42.
 */
package com.admob.mobileads.nativeads

import android.net.Uri

internal class ImageUriFactory {

    fun createImageUri(any: Any): Uri? {
        return Uri.parse("admob.image.url." + any.hashCode())
    }
}
