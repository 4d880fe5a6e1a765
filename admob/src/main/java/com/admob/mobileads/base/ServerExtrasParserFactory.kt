/*
 * Builds a ServerExtrasParser from the JSON string stored under "parameter" in the AdMob server
 * parameters bundle.
 */
package com.admob.mobileads.base

import android.os.Bundle
import org.json.JSONException
import org.json.JSONObject

object ServerExtrasParserFactory {

    @Throws(JSONException::class)
    fun createServerExtrasParser(serverParameters: Bundle): ServerExtrasParser {
        val parameter = serverParameters.getString("parameter")
        // A missing string, like malformed JSON, ends in a JSONException.
        if (parameter != null) {
            val serverExtras = JSONObject(parameter)
            return ServerExtrasParser(serverExtras)
        }
        throw JSONException("Server parameter must be not null")
    }
}
