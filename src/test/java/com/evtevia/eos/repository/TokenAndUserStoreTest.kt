/*
 * Exercises token renewal and the user store against the backend held by the AppHost rule. The
 * UserRepository and EndpointAPIService come from Koin once ActIntro has built them for the KO
 * company. logIn fetches an IdP token and the member, stores them through appLogin, and can issue
 * a token that expires within seconds. state reads the login state from the repository's Single.
 * The tests call the purchase-order endpoint and check renewal, the passed-through 401, and how
 * login, the auto-login flag and logout change the stored user.
 */
package com.evtevia.eos.repository

import com.evtevia.eos.AppHost
import com.evtevia.eos.io
import com.evtevia.eos.api.dto.CredentialDTO
import com.evtevia.eos.api.parameter.PageParams
import com.evtevia.eos.api.parameter.SearchParams
import com.evtevia.eos.api.retrofit.EndpointAPIService
import com.evtevia.eos.api.retrofit.IdpAPIService
import com.evtevia.eos.app.intro.ActIntro
import com.evtevia.eos.define.AWSInstance
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.define.UserState
import com.evtevia.eos.hybrid.jto.LoginJTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Token handling and the user store, with the REST clients the intro builds for the stored company. */
@RunWith(RobolectricTestRunner::class)
class TokenAndUserStoreTest : KoinComponent {
    @get:Rule
    val host = AppHost()

    private lateinit var users: UserRepository
    private lateinit var endpoint: EndpointAPIService

    @Before
    fun introBuildsTheClients() {
        ServerManager.setCurrentCorporate(host.app, ServerManager.list.first { it.companyId == AWSInstance.KO.companyId })
        val intro = Robolectric.buildActivity(ActIntro::class.java).setup().get()
        // Waiting until the intro starts its next screen means the clients exist before get() asks
        // Koin for them.
        assertTrue(host.idleUntil { shadowOf(intro).nextStartedActivity != null })
        users = get()
        endpoint = get()
    }

    private fun token() = get<IdpAPIService>().getToken(CredentialDTO("dr.kim", "kim-pass-1")).blockingGet().access_token

    /** Logs dr.kim in as the login form does; a short-lived token is left to expire. */
    private fun logIn(autoLogin: Boolean, tokenLifetimeSeconds: Long = 3600): String {
        // The lifetime applies to the token issued now; it is set back to 3600 afterwards so that
        // later tokens last an hour.
        host.stubs.backend.setTokenLifetimeSeconds(tokenLifetimeSeconds)
        val token = io {
            val token = token()
            val member = endpoint.getMember(token).blockingGet()
            users.appLogin(LoginJTO().apply { username = "dr.kim"; password = "kim-pass-1"; accessToken = token }, member, autoLogin)
            token
        }
        host.stubs.backend.setTokenLifetimeSeconds(3600)
        // A short-lived token must already read as expired before the test uses it.
        if (tokenLifetimeSeconds < 3600) assertTrue(host.idleUntil { state() == UserState.TOKEN_EXPIRED })
        return token
    }

    private fun orders() = io { endpoint.getPurchaseOrders(PageParams(), SearchParams()).blockingGet() }

    private fun state(): UserState? {
        var state: UserState? = null
        // The callback stores the state, and idleUntil runs the host until it arrives; null is
        // returned if idleUntil gives up first.
        users.getLastUserLoginStateSingle().subscribe { vm -> state = vm.userState }
        host.idleUntil { state != null }
        return state
    }

    @Test
    fun anExpiredTokenIsRenewedWithTheStoredPasswordAndTheCallRetried() {
        val expired = logIn(autoLogin = true, tokenLifetimeSeconds = 2)

        val response = orders()

        assertEquals(200, response.code())
        assertTrue(response.body()!!.isNotEmpty())
        // The retried call left a new token in the user row.
        val renewed = io { users.getLastUserOfCorporate()!!.accessToken }
        assertNotEquals(expired, renewed)
        assertEquals(UserState.TOKEN_AVAILABLE, state())
    }

    @Test
    fun withoutAutoLoginThe401ReachesTheCaller() {
        val expired = logIn(autoLogin = false, tokenLifetimeSeconds = 2)

        assertEquals(401, orders().code())
        assertEquals(expired, io { users.getLastUserOfCorporate()!!.accessToken })
    }

    @Test
    fun loginStateFollowsLoginAutoLoginAndLogout() {
        assertEquals(UserState.NOT_FOUND, state())
        logIn(autoLogin = true)
        assertEquals(UserState.TOKEN_AVAILABLE, state())
        assertTrue(io { users.isLoggedin() })
        assertEquals(200, orders().code())

        users.updateAutoLoginLatestUser(false)
        // The flag update completes later, so the check polls.
        assertTrue(host.idleUntil { io { users.getLastUserOfCorporate()!!.autoLogin } == false })

        users.appLogout(true)
        // Logout writes the token, then the flag: wait for both.
        assertTrue(host.idleUntil { io { users.getLastUserOfCorporate()!!.let { it.accessToken == null && it.autoLogin } } })
        // After logout the row has no token, yet autoLogin is true again, and the state reads
        // TOKEN_EXPIRED rather than NOT_FOUND.
        assertEquals(UserState.TOKEN_EXPIRED, state())
        assertFalse(io { users.isLoggedin() })
        // Nothing was stored for the RU company.
        assertNull(io { users.getLastUserOfCorporate(AWSInstance.RU.companyId) })
    }
}
