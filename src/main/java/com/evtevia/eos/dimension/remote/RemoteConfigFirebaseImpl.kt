/*
 * Fetches Firebase Remote Config values and packs them into a RemoteDTO emitted through an RxJava
 * Single. init must run first: it applies a zero minimum fetch interval and the XML defaults, then
 * sets the companion flag isInit, which fetchConfigSingle checks before it builds the Single. On
 * subscription the values are fetched and activated, and then three JSON strings are parsed: agent
 * info, a corporate URL map and an intro alert map, the last two keyed by version name. A failed
 * or cancelled task ends the Single with an error.
 */
package com.evtevia.eos.dimension.remote

import android.content.Context
import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.evtevia.eos.R
import com.evtevia.eos.base.MvpModel
import com.evtevia.eos.define.RemoteConfigKeys
import com.evtevia.eos.util.MapperUtil

import io.reactivex.Single

import java.net.UnknownServiceException

class RemoteConfigFirebaseImpl : RemoteConfig, MvpModel {

    companion object {
        private const val TAG = "RemoteConfigKeys"
        /**
         * Zero seconds is used both as the settings interval and as the fetch argument, so no
         * fetch is held back by throttling.
         */
        private const val FETCH_MIN_SECONDS = 0L
        /**
         * Lives in the companion, so every instance shares it.
         */
        var isInit = false

        private fun remoteConfigInstance() : FirebaseRemoteConfig {
            return FirebaseRemoteConfig.getInstance()
        }
    }

    override fun fetchConfigSingle(context: Context, versionName: String) : Single<RemoteDTO> {

        /** RemoteConfig 초기화 상태 체크 **/
        if (!isInit) {
            // This is thrown when fetchConfigSingle is called, before a Single is returned, so it
            // never reaches a subscriber's onError.
            throw Exception("you Must Be call ==> RemoteConfigFirebaseImpl.init()")
        }


        // The lambda runs once per subscription, so each subscriber starts its own fetch.
        return Single.create { emm ->
            /**
             * RemoteConfig 원격 변수를 요청 하고 동기화.
             */
            remoteConfigInstance().fetch(FETCH_MIN_SECONDS)
                // The values are read once the fetched ones are active.
                .onSuccessTask { remoteConfigInstance().activate() }
                .addOnSuccessListener {
                    // Device language
                    val locale = context.getResources().getConfiguration().locale
                    // The language code is matched below against an alert's locale with contains,
                    // not equality.
                    val lang = locale.language

                    // Agent info
                    var remoteAgentDto: RemoteAgentDTO? = MapperUtil.gson.fromJson(
                        remoteConfigInstance().getString(RemoteConfigKeys.KEY_REMOTE_AGENT_CONFIG.key),
                        RemoteAgentDTO::class.java
                    )

                    // Corporate URL
                    var remoteCorporateUrl: Map<String, List<CorporateDTO>?>? =
                        MapperUtil.jsonToRemoteCorporateURLsDTO(remoteConfigInstance().getString(
                            RemoteConfigKeys.KEY_REMOTE_CORPORATE_URLS.key))

                    // version & locale에 따른 인트로 알림
                    var remoteIntroAlert: Map<String, List<RemoteAlertDTO>?>? =
                        MapperUtil.jsonToRemoteRemoteAlertsDTO(remoteConfigInstance().getString(
                            RemoteConfigKeys.KEY_REMOTE_INTRO_ALERT.key))

                    // For example, with versionName "1.2.0" this takes the list stored under
                    // "1.2.0" and keeps its first enabled entry whose locale contains lang; a
                    // missing map, key or match leaves it null.
                    var versionRemoteAlertDto: RemoteAlertDTO? = null
                    if (remoteIntroAlert != null) {
                        var remoteAlertDto: List<RemoteAlertDTO>? = remoteIntroAlert.get(versionName)
                        if (remoteAlertDto != null)
                            versionRemoteAlertDto =
                                remoteAlertDto.find { dto -> dto.locale.contains(lang) && dto.enable }
                    }


                    val result: RemoteDTO = RemoteDTO().also {
                        it.remoteAgentDTO = remoteAgentDto
                        // Corporate URLs are also selected by version name, giving null when the
                        // map or that key is absent.
                        it.remoteCorporateUrlList = remoteCorporateUrl?.get(versionName)
                        it.remoteAlertDTO = versionRemoteAlertDto
                    }
                    emm.onSuccess(result)
                }
                .addOnFailureListener { ex ->
                    Log.e(TAG, "Error fetching config: ${ex.message}")
                    emm.onError(ex)
                }
                .addOnCanceledListener {
                    // A cancelled task carries no exception, so one is created here to end the
                    // Single with an error.
                    emm.onError(UnknownServiceException())
                }

        }
    }

    override fun init() {
        Log.i(TAG, "RemoteConfigKeys init")

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(FETCH_MIN_SECONDS).build()
        // Neither async call is awaited, so isInit becomes true before the settings or defaults
        // have finished applying.
        remoteConfigInstance().setConfigSettingsAsync(configSettings)

        remoteConfigInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        isInit = true
    }
}
