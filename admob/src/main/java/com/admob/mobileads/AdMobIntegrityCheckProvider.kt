/*
 * Logs two integration messages with the "YandexAds" tag when the platform creates the provider,
 * and serves no data: query, getType and insert return null, while delete and update report zero
 * affected rows.
 */
package com.admob.mobileads

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.util.Log

import com.admob.mobileads.base.SdkVersionInfo

class AdMobIntegrityCheckProvider : ContentProvider() {

    private val versionInfoProvider = SdkVersionInfo

    /**
     * Returning true tells the platform that the provider started; the method does nothing besides
     * the two log calls.
     */
    override fun onCreate(): Boolean {
        Log.i("YandexAds", "Yandex Mobile Ads Adapter 6.4.1.0 for Admob Mediation integrated successfully")
        Log.i("YandexAds", "Yandex Mobile Ads Adapter 6.4.1.0 for Admob Mediation initialized successfully")
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

}
