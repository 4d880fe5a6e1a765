package com.ironsource.adapters.custom.yandex

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.util.Log
import com.ironsource.adapters.custom.yandex.base.AdapterSdkInfo

/**
 * ContentProvider implementation for IronSource integration validation.
 *
 * It manages no data; on creation it logs that the adapter has been integrated.
 */
internal class IronsourceIntegrityCheckProvider : ContentProvider() {

    /**
     * Provider for adapter version information.
     *
     * This instance is used to retrieve the adapter version for logging
     * during provider initialization.
     */
    private val versionInfoProvider: AdapterSdkInfo = AdapterSdkInfo()

    /**
     * Initializes the content provider during application startup.
     *
     * This method is called automatically by the Android system when the app starts.
     * It logs a success message to indicate that the IronSource adapter has been
     * integrated.
     *
     * @return Always `true` to indicate successful initialization
     */
    override fun onCreate(): Boolean {
        // Android creates every registered ContentProvider before Application.onCreate, so this
        // log appears at process start without any call from the app, which is what lets it
        // confirm the adapter is present.
        Log.i(
            "YandexAds",
            "Yandex Mobile Ads Adapter ${versionInfoProvider.adapterVersion}" +
                    " for IronSource Mediation integrated successfully"
        )
        // Returning true reports the provider as loaded; it holds no state, so there is nothing
        // that can fail to set up.
        return true
    }

    /**
     * Queries content data from the provider.
     *
     * This is a no-op implementation as the provider is used for integration validation only.
     *
     * @param uri The URI to query
     * @param projection The columns to include
     * @param selection The where clause
     * @param selectionArgs The where clause arguments
     * @param sortOrder The sort order
     * @return Always `null` as this provider doesn't manage data
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    /**
     * Inserts data into the content provider.
     *
     * This is a no-op implementation as the provider is used for integration validation only.
     *
     * @param uri The table to insert into
     * @param values The values to insert
     * @return Always `null` as this provider doesn't manage data
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    /**
     * Deletes data from the content provider.
     *
     * This is a no-op implementation as the provider is used for integration validation only.
     *
     * @param uri The table to delete from
     * @param selection The where clause
     * @param selectionArgs The where clause arguments
     * @return Always `0` as no deletion occurs
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    /**
     * Returns the MIME type for the given URI.
     *
     * This is a no-op implementation as the provider doesn't serve specific content types.
     *
     * @param uri The URI to get the type for
     * @return Always `null` as this provider doesn't manage typed content
     */
    override fun getType(uri: Uri): String? = null

    /**
     * Updates data in the content provider.
     *
     * This is a no-op implementation as the provider is used for integration validation only.
     *
     * @param uri The table to update
     * @param values The new values
     * @param selection The where clause
     * @param selectionArgs The where clause arguments
     * @return Always `0` as no updates occur
     */
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
