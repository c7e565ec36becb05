/*
 * Checks JwtTokenUtil's expiry test and its username read on tokens built here, whose payload exp
 * is in epoch seconds.
 */
package com.evtevia.eos.util

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JwtTokenUtilTest {

    @After
    fun stopApp() = stopKoin()

    private fun token(expSeconds: Long): String {
        // Each part is URL-safe Base64 without padding or line breaks, as JWT segments are; the
        // third segment is a fixed value.
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return part("""{"alg":"HS256","typ":"JWT"}""") + "." +
            part("""{"user_name":"dr.kim","exp":$expSeconds}""") + ".c2ln"
    }

    @Test
    fun tokenIsAliveUntilItsExpiry() {
        // exp is in seconds, so the milliseconds are divided by 1000, and an hour on either side
        // keeps the result clear of timing.
        val now = System.currentTimeMillis() / 1000
        val util = JwtTokenUtil()
        assertTrue(util.tokenTimeAlive(token(now + 3600)))
        assertFalse(util.tokenTimeAlive(token(now - 3600)))
        // Input that is not a token reads as not alive instead of throwing.
        assertFalse(util.tokenTimeAlive("not a token"))
        assertEquals("dr.kim", JwtTokenUtil.getUsername(JwtTokenUtil.decodeToken(token(now))))
    }
}
