package com.evtevia.eos

import android.app.Application
import android.os.Looper
import com.evtevia.eos.api.dto.CredentialDTO
import com.evtevia.eos.api.retrofit.IdpAPI
import com.evtevia.eos.api.retrofit.IdpAPIService
import com.evtevia.eos.define.AWSInstance
import com.evtevia.eos.dimension.remote.CorporateDTO
import com.evtevia.eos.util.JwtTokenUtil
import com.google.android.gms.tasks.Task
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubServersProofTest {
    @get:Rule
    val stubs = StubServers()

    @Test
    fun remoteConfigNamesTheBackendThatIssuesTokens() {
        val context = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        await(remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults))
        assertEquals("{}", remoteConfig.getString("corporateURLs"))

        assertTrue(await(remoteConfig.fetchAndActivate()).isSuccessful)
        val type = object : TypeToken<Map<String, List<CorporateDTO>>>() {}.type
        val corporates: Map<String, List<CorporateDTO>> = Gson().fromJson(remoteConfig.getString("corporateURLs"), type)
        val korea = corporates.getValue("2.0.0").first { it.companyId == AWSInstance.KO.companyId }
        assertEquals(stubs.backendUrl, korea.endpointUrl)

        val retrofit = Retrofit.Builder().baseUrl(korea.endpointUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val idp = IdpAPIService(context).apply { idpAPI = retrofit.create(IdpAPI::class.java) }
        val token = idp.getToken(CredentialDTO("dr.kim", "kim-pass-1")).blockingGet()
        assertEquals("dr.kim", JwtTokenUtil.getUsername(JwtTokenUtil.decodeToken(token.access_token)))
        assertTrue(JwtTokenUtil().tokenTimeAlive(token.access_token))
    }

    private fun <T> await(task: Task<T>): Task<T> {
        val end = System.currentTimeMillis() + 20_000
        while (!task.isComplete && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return task
    }
}
