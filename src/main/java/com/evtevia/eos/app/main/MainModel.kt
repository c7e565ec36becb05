/*
 * Carries out the main screen's login work. It looks up the member synchronously and, on a
 * successful response with a body, registers the device, records the login through the repository,
 * tags crash reports with the user, and logs an analytics event. Any failed or empty response only
 * shows a toast. Token validity checks are passed straight to the repository.
 */
package com.evtevia.eos.app.main

import android.content.Context
import android.widget.Toast

import com.evtevia.eos.api.dto.member.MemberDTO
import com.evtevia.eos.api.retrofit.EndpointAPIService
import com.evtevia.eos.db.FluxDatabase
import com.evtevia.eos.db.entity.UserEntity
import com.evtevia.eos.dimension.analysis.AnalyticsEventTracker
import com.evtevia.eos.dimension.crashlytics.CrashlyticsManager
import com.evtevia.eos.hybrid.jto.LoginJTO
import com.evtevia.eos.repository.UserRepository

import retrofit2.Response

/**
 * 로그인 비스니스 로직
 */
class MainModel(
    val context: Context,
    var analyticsEventTracker: AnalyticsEventTracker,
    var crashlyticsManager: CrashlyticsManager,
    var endpointModel: EndpointAPIService,
    var fluxDatabase: FluxDatabase,
    var userRepository: UserRepository
) : MainContract.MainModel {




    /***********************************
     * 회원 조회
     ***********************************/

    override fun getMember(loginJTO: LoginJTO): Response<MemberDTO> {

        // Calls the endpoint's blocking variant, so the call returns only once the HTTP response
        // is in.
        return endpointModel.getMemberBlockingGet(loginJTO)
    }



    override fun isAvailableUserToken(accessToken: String): Boolean {
        return userRepository.isAvailableUserToken(accessToken)
    }

    /**
     * The steps run in a fixed order: registration gets the member data first, then the DB write,
     * crash-report tagging and the analytics event.
     */
    override fun login(loginJTO: LoginJTO ) {
        val memberResponse = getMember(loginJTO)
        // isSuccessful covers only 2xx statuses; any other status skips every side effect below.
        if (memberResponse.isSuccessful) {
            val memberDTO = memberResponse.body()
            // A 2xx reply with an empty body is also treated as a failure.
            if (memberDTO != null) {

                // device registration
                endpointModel.registDeviceAPI(loginJTO,memberDTO)
                //DB
                userRepository.appLogin(loginJTO, memberDTO, true)
                // crashlytics
                crashlyticsManager.updateUserIdentifier(loginJTO.username, memberDTO.name)
                // analytics

                analyticsEventTracker.loginUser("loginSuccess")


            } else {
                // Both failure branches show the same long toast and write no user state.
                Toast.makeText(context, "login Fail retry Again", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(context, "login Fail retry Again", Toast.LENGTH_LONG).show()
        }
    }

    override fun getLastUserOfCorporate(result: (UserEntity) -> Unit) {

    }

    override fun isLoggedInOfCorporate(isLoggedInOfCorporate: (Boolean) -> Unit) {

    }
}
