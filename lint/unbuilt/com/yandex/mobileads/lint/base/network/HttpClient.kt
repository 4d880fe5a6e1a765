/*
 * Performs a plain HTTP GET and gathers the reply into a Response holding the body text and the
 * status code. get opens the connection, and processConnection sets the method and redirect
 * following, reads the body and disconnects. The body comes from the error stream when the status
 * is not 200 and that stream exists. Read failures leave the body null instead of failing the
 * call.
 */
package com.yandex.mobileads.lint.base.network

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

/**
 * Client to establish connection with external resources.
 */
internal class HttpClient {

    /**
     * Returns null only when the connection cannot be opened. IOExceptions from reading the status
     * code are not caught and reach the caller.
     */
    operator fun get(url: URL): Response? {
        val connection = getConnection(url)
        return if (connection != null) {
            processConnection(connection)
        } else {
            null
        }
    }

    @Throws(IOException::class)
    private fun processConnection(connection: HttpURLConnection): Response {
        var content: String? = null
        // An IOException while reading is swallowed, so content stays null, while the status code
        // is still returned.
        try {
            connection.requestMethod = GET_METHOD
            connection.instanceFollowRedirects = FOLLOW_REDIRECTS
            val streamReader = getStreamReader(connection)
            content = readContent(streamReader)
        } catch (ignored: IOException) {
        } finally {
            connection.disconnect()
        }
        return Response(content, connection.responseCode)
    }

    private fun getConnection(url: URL): HttpURLConnection? {
        var connection: HttpURLConnection? = null
        try {
            // Opening the connection does not send the request yet; that happens when the method
            // reads the status code or a stream.
            connection = url.openConnection() as HttpURLConnection
        } catch (ignored: IOException) {
        }
        return connection
    }

    @Throws(IOException::class)
    private fun getStreamReader(connection: HttpURLConnection): Reader {
        // If the status is not 200 and there is no error stream, inputStream is used. That call
        // throws for error statuses, which leaves the content null.
        val inputStream: InputStream = if (connection.responseCode != HttpURLConnection.HTTP_OK && connection.errorStream != null) {
            connection.errorStream
        } else {
            connection.inputStream
        }
        return InputStreamReader(inputStream, StandardCharsets.UTF_8)
    }

    @Throws(IOException::class)
    private fun readContent(streamReader: Reader): String {
        val content = StringBuilder()
        // Every line gets a platform separator, including the last one, so the original line
        // endings are normalized. An empty body gives an empty string.
        streamReader.buffered().forEachLine { inputLine ->
            content.append(String.format("%s%n", inputLine))
        }
        return content.toString()
    }

    companion object {
        private const val GET_METHOD = "GET"
        private const val FOLLOW_REDIRECTS = true
    }

}
