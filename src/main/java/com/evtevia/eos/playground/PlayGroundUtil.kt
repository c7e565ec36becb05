/*
 * Fetches the response body from gitSearchUrl as a single UTF-8 string, using a plain
 * HttpURLConnection GET with caching turned off. gitApi and gitApiSuspend run the same blocking
 * request. The suspend form does not switch dispatcher itself, so the blocking read happens on
 * whatever thread calls it.
 */
package com.evtevia.eos.playground

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class PlayGroundUtil {

    fun gitApi() =
        URL(gitSearchUrl)
            .openConnection()
            .let { conn ->
                conn as HttpURLConnection
                conn.run {
                    requestMethod = "GET"
                    doInput = true
                    useCaches = false
                    defaultUseCaches = false
                    setRequestProperty("Accept", "*/*")
                    setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ")
                }

                // getInputStream opens the connection and throws IOException on an error status of
                // 400 or above, so only a successful body is returned.
                conn.getInputStream()
                    .let {
                        BufferedReader(InputStreamReader(it, "UTF-8")).let { br ->
                            br.use {
                                br.readText()
                            }
                        }
                    }
            }

    @Throws(IOException::class)
    suspend fun gitApiSuspend() =
        URL(gitSearchUrl)
            .openConnection()
            .let { conn ->
                conn as HttpURLConnection
                conn.run {
                    requestMethod = "GET"
                    doInput = true
                    useCaches = false
                    defaultUseCaches = false
                    setRequestProperty("Accept", "*/*")
                    setRequestProperty("User-Agent", "Mozilla/5.0 ( compatible ) ")
                }

                conn.getInputStream()
                    .let {
                        BufferedReader(InputStreamReader(it, "UTF-8")).let { br ->
                            br.use {
                                br.readText()
                            }
                        }
                    }
            }

    companion object {
        /** The search both calls send; the system property eos.playground.gitSearchUrl overrides it. */
        var gitSearchUrl: String = System.getProperty("eos.playground.gitSearchUrl")
            ?: "https://api.github.com/search/repositories?sort=stars&q=android&page=1"
    }
}
