package com.evtevia.eos.app.intro

import android.content.Intent
import com.evtevia.eos.AppHost
import com.evtevia.eos.io
import com.evtevia.eos.api.dto.member.MemberDTO
import com.evtevia.eos.app.corplist.FmtCorporateList
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.hybrid.jto.LoginJTO
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.FragmentUtils
import com.evtevia.eos.util.MapperUtil
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import java.net.HttpURLConnection
import java.net.URL

/** Steps the intro and company-list tests share. */
fun startIntro(intent: Intent? = null): ActIntro = Robolectric.buildActivity(ActIntro::class.java, intent).setup().get()

fun ActIntro.shownList() = FragmentUtils.getCurrentFragment(this) as? FmtCorporateList

/** The company list once it has loaded the cached companies. */
fun AppHost.awaitList(intro: ActIntro): FmtCorporateList {
    assertTrue(idleUntil { intro.shownList()?.corporateAdapter != null })
    return intro.shownList()!!
}

inline fun <reified T : Any> koin(): T = KoinContextHandler.get().get()

/** An access token from the backend stub, as the company's login page gets it. */
fun AppHost.token(login: String, password: String): String {
    val http = URL(stubs.backendUrl + "/idp/api/auth/token").openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.outputStream.use { it.write("username=$login&password=$password".toByteArray()) }
    return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject["access_token"].asString
}

/** Leaves what an earlier run would have: company KO chosen and [login] its last user, with [token]. */
fun AppHost.storeKoUser(login: String, password: String, token: String, autoLogin: Boolean = true) {
    ServerManager.setCurrentCorporate(app, ServerManager.list[1])
    val member = MapperUtil.gson.fromJson(stubs.backend.member(login), MemberDTO::class.java)
    val jto = LoginJTO().apply { username = login; this.password = password; accessToken = token }
    io { koin<UserRepository>().appLogin(jto, member, autoLogin) }
}
