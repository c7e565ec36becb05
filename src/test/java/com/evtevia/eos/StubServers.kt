package com.evtevia.eos

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import org.junit.rules.ExternalResource
import stubs.server.BackendServer
import stubs.server.FirebaseServer
import java.nio.file.Path
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * Starts the stubs/ replacements of the servers the app talks to and points this JVM at them, as
 * a JUnit rule (`@get:Rule val stubs = StubServers()`) or by hand (start() / stop()).
 *
 * - [backend]: the REST backend (stubs/backend-data.json) on [backendUrl]; the Remote Config
 *   answer's corporateURLs name it as webUrl and endpointUrl of companies 1001 (KO) and 1007 (RU).
 *   `backend.setTokenLifetimeSeconds(0)` (or -Dstubs.tokenLifetimeSeconds=0) makes the next
 *   tokens expire at once.
 * - [firebase]: Firebase Installations + Remote Config (stubs/firebase-data.json), reached through
 *   https.proxyHost/https.proxyPort and trusted through javax.net.ssl.trustStore (also set as
 *   HttpsURLConnection's default socket factory, which the JVM keeps from its first HTTPS call).
 * - [intro] (default: -Dstubs.intro) chooses the intro's branch: null for no alert, NOTICE,
 *   EMERGENCY, FORCE_UPDATE or SOFT_UPDATE for that alert, DOWN for a failing fetch.
 *
 * stop() puts the JVM settings back and forgets Firebase's apps and fetched values, so the next
 * test starts clean. Firebase calls Installations as soon as FirebaseApp starts: start the
 * servers first.
 */
class StubServers(var intro: String? = System.getProperty("stubs.intro")) : ExternalResource() {
    lateinit var backend: BackendServer
        private set
    lateinit var firebase: FirebaseServer
        private set
    val backendUrl: String get() = backend.url()

    private val saved = HashMap<String, String?>()
    private var savedFactory: SSLSocketFactory? = null

    override fun before() = start()

    override fun after() = stop()

    fun start() {
        backend = BackendServer.start(Path.of("stubs/backend-data.json"))
        val (keys, trust) = FirebaseServer.makeStores(Path.of("target/stub-tls"))
        firebase = FirebaseServer.start(Path.of("stubs/firebase-data.json"), keys, backend.url())
        if (intro == DOWN) firebase.stop() else firebase.setIntroAlert(intro)
        set("https.proxyHost", "127.0.0.1")
        set("https.proxyPort", firebase.proxyPort().toString())
        set("javax.net.ssl.trustStore", trust.toAbsolutePath().toString())
        set("javax.net.ssl.trustStorePassword", String(FirebaseServer.STORE_PASSWORD))
        set("javax.net.ssl.trustStoreType", "PKCS12")
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(FirebaseServer.load(trust)) }.trustManagers
        savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(
            SSLContext.getInstance("TLS").apply { init(null, trustManagers, null) }.socketFactory)
    }

    fun stop() {
        backend.stop()
        firebase.stop()
        saved.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        saved.clear()
        savedFactory?.let { HttpsURLConnection.setDefaultSSLSocketFactory(it) }
        FirebaseApp.clearInstancesForTest()
        ConfigCacheClient.clearInstancesForTest()
        ConfigStorageClient.clearInstancesForTest()
    }

    private fun set(key: String, value: String) {
        saved.putIfAbsent(key, System.getProperty(key))
        System.setProperty(key, value)
    }

    companion object {
        /** [intro] value: the Remote Config servers are down, so the fetch fails. */
        const val DOWN = "DOWN"
    }
}
