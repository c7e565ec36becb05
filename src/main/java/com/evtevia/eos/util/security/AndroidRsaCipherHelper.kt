/*
 * Encrypts and decrypts strings with one 2048-bit RSA key pair. init must run before encrypt or
 * decrypt, since both read the lateinit keyPair and throw until it is set. The pair is read back
 * from the rsa_cipher preferences, or made once and written there as Base64 X.509 and PKCS#8
 * bytes.
 */
package com.evtevia.eos.util.security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA encryption of the stored password. One key pair is made at the first init and kept in the
 * app's private preferences, where every host (a device or Robolectric) can keep it.
 */
object AndroidRsaCipherHelper {

    private const val PREFS = "rsa_cipher"
    private const val PUBLIC_KEY = "public"
    private const val PRIVATE_KEY = "private"
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    private lateinit var keyPair: KeyPair

    fun init(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // A stored pair wins. A new pair is generated only when either key is missing, and its
        // write is asynchronous (apply).
        keyPair = load(prefs) ?: KeyPairGenerator.getInstance("RSA").run {
            initialize(2048)
            generateKeyPair()
        }.also {
            prefs.edit()
                .putString(PUBLIC_KEY, Base64.encodeToString(it.public.encoded, Base64.NO_WRAP))
                .putString(PRIVATE_KEY, Base64.encodeToString(it.private.encoded, Base64.NO_WRAP))
                .apply()
        }
    }

    private fun load(prefs: SharedPreferences): KeyPair? {
        val public = prefs.getString(PUBLIC_KEY, null) ?: return null
        val private = prefs.getString(PRIVATE_KEY, null) ?: return null
        val factory = KeyFactory.getInstance("RSA")
        return KeyPair(
            factory.generatePublic(X509EncodedKeySpec(Base64.decode(public, Base64.NO_WRAP))),
            factory.generatePrivate(PKCS8EncodedKeySpec(Base64.decode(private, Base64.NO_WRAP)))
        )
    }

    /**
     * Null encrypts as the empty string. With PKCS#1 padding a 2048-bit key takes at most 256 - 11
     * = 245 bytes of UTF-8 input, and longer input fails in doFinal.
     */
    fun encrypt(plain: String?): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keyPair.public)
        return Base64.encodeToString(cipher.doFinal((plain ?: "").toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * Expects Base64 text made by encrypt with the same pair; other input fails in decode or
     * doFinal.
     */
    fun decrypt(encrypted: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
        return String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
