/*
 * Streams a document from a URL, sending a bearer token with the request, and separately looks up
 * the document's size.
 */
package com.evtevia.eos.app.pdf.downloader

import android.util.Log

import com.evtevia.eos.app.pdf.DownloadSource
import com.evtevia.eos.util.DLog

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class EosFileDownloadSource(private val documentURL: URL, val accessToken: String) : DownloadSource {

    override fun open(): InputStream {

        val connection = documentURL.openConnection() as HttpURLConnection
        connection.setRequestProperty(
            "User-Agent",
            "Mozilla/5.0 (iPhone; CPU iPhone OS 6_0 like Mac OS X) AppleWebKit/536.26 (KHTML, like Gecko) Version/6.0 Mobile/10A5376e Safari/8536.25"
        )
        // The access token goes into a standard HTTP Bearer Authorization header.
        connection.setRequestProperty("Authorization", "Bearer " + accessToken)
        connection.connect()
        // Reading responseCode makes the request complete before the body is returned. For a
        // status of 400 or higher, inputStream throws an IOException instead of returning a
        // stream.
        DLog.e("connection Response Code ==>", connection.responseCode.toString())
        return connection.inputStream
    }

    override fun getLength(): Long {
        var connection: URLConnection? = null
        // A length of -1 means unknown. It stays -1 when the server sends no length or when an
        // IOException is caught.
        var length = -1L
        try {
            // This connection is separate from the one made in open, and it sets no request
            // headers.
            connection = documentURL.openConnection()
            val contentLength = connection.contentLength
            if (contentLength != -1) {
                length = contentLength.toLong()
            }
        } catch (e: IOException) {
            Log.e("WebDown", "Error while trying to parse the PDF Download URL.", e)
        } finally {
            // Only HTTP connections need to be disconnected
            (connection as? HttpURLConnection)?.disconnect()
        }
        return length
    }

    override fun toString(): String {
        return "EosFileDownloadSource{" +
                "documentURL=" + documentURL +
                "}"
    }
}
