/*
 * Reads and updates the stored login user of a corporate through UserDAO, with the corporate taken
 * by default from what ServerManager reports as current for the context. Lookups come in blocking,
 * callback (run inside ioThread), Single and Flowable forms; most Rx forms move DAO work onto the
 * io scheduler, and several deliver results on the Android main thread. Login state comes from the
 * first row of the DAO's last-login list, whose access token is judged by tokenTimeAlive, which
 * decodes the JWT expiry and asks TimeUtil.isTimeOver. Login inserts a mapped entity carrying the
 * RSA-encrypted password; logout clears the cached token, then deletes the stored token and sets
 * the auto-login flag.
 */
package com.evtevia.eos.repository

import android.content.Context
import android.text.TextUtils

import com.auth0.android.jwt.JWT
import com.evtevia.eos.api.dto.member.MemberDTO
import com.evtevia.eos.api.interceptor.TokenSetterInterceptor
import com.evtevia.eos.api.vm.UserStateVM
import com.evtevia.eos.db.dao.UserDAO
import com.evtevia.eos.db.entity.UserEntity
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.define.UserState
import com.evtevia.eos.hybrid.jto.LoginJTO
import com.evtevia.eos.util.DLog
import com.evtevia.eos.util.JwtTokenUtil
import com.evtevia.eos.util.MapperUtil
import com.evtevia.eos.util.TimeUtil
import com.evtevia.eos.util.ext.ioThread
import com.evtevia.eos.util.security.AndroidRsaCipherHelper

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserRepository(var context: Context, var userDAO: UserDAO) {



    /**
     * Blocking: the DAO query runs on the calling thread, for the corporate current at call time.
     */
    fun getLastUserOfCorporate(): UserEntity? {
        return userDAO.getLastLoginOfCorporate(ServerManager.getCurrentCorporate(context).companyId)
    }
    /**
     * Sets no schedulers, unlike the Flowable variants, so the caller decides which threads run
     * the query and receive the result.
     */
    fun getLastUserOfCorporateSingle(): Single<List<UserEntity>> {
        return userDAO.getLastLoginOfCorporateSingle(ServerManager.getCurrentCorporate(context).companyId)
    }
    fun getLastUserOfCorporateFlowable(): Flowable<List<UserEntity>> {
        return userDAO.getLastLoginOfCorporateFlowable(ServerManager.getCurrentCorporate(context).companyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Emits a new state each time the DAO flowable emits; the mapping sits before observeOn, so
     * token decoding does not run on the main thread.
     */
    fun getLastUserLoginStateFlowable(): Flowable<UserStateVM> {
        var _corporate = ServerManager.getCurrentCorporate(context)
        return userDAO.getLastLoginOfCorporateFlowable(_corporate.companyId)
            .subscribeOn(Schedulers.io())
            .map { userList ->
                  if(userList.isEmpty()) {
                      UserStateVM(UserState.NOT_FOUND)
                  } else {
                      if(isAvailableUserToken(userList[0].accessToken))
                          UserStateVM(UserState.TOKEN_AVAILABLE, userList[0])
                      else
                          UserStateVM(UserState.TOKEN_EXPIRED, userList[0])
                  }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Same mapping as the Flowable variant, but emits once and completes.
     */
    fun getLastUserLoginStateSingle(): Single<UserStateVM> {
        var _corporate = ServerManager.getCurrentCorporate(context)
        return userDAO.getLastLoginOfCorporateSingle(_corporate.companyId)
            .subscribeOn(Schedulers.io())
            .map { userList ->
                if(userList.isEmpty()) {
                    UserStateVM(UserState.NOT_FOUND)
                } else {
                    if(isAvailableUserToken(userList[0].accessToken))
                        UserStateVM(UserState.TOKEN_AVAILABLE, userList[0])
                    else
                        UserStateVM(UserState.TOKEN_EXPIRED, userList[0])
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * result is invoked from inside the ioThread block once the DAO query returns, with null when
     * the corporate has no stored user.
     */
    fun getLastUserOfCorporate(result: (user: UserEntity?) -> Unit) {
        ioThread {
            result(userDAO.getLastLoginOfCorporate(ServerManager.getCurrentCorporate(context).companyId))
        }
    }

    fun getLastUserOfCorporate(companyId: Long): UserEntity? {
        return userDAO.getLastLoginOfCorporate(companyId)
    }

    fun getLastUserOfCorporateFlowable(companyId: Long): Flowable<List<UserEntity>> {
        return userDAO.getLastLoginOfCorporateFlowable(companyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the DAO insert result; the password is encrypted once for the log line and again for
     * the stored entity, and autoLogin is true unless given.
     */
    fun appLogin(loginJTO: LoginJTO, memberDTO: MemberDTO, autoLogin: Boolean = true): List<Long> {
        DLog.i("encryptPw : =>  ${AndroidRsaCipherHelper.encrypt(loginJTO.password)}")
        return userDAO.insert(MapperUtil.toEntity(memberDTO, AndroidRsaCipherHelper.encrypt(loginJTO.password), loginJTO.accessToken, autoLogin))
    }

    fun appLogout(autoLogin: Boolean) {
        // Cleared synchronously, before the database update that runs later inside ioThread.
        TokenSetterInterceptor.tokenCache = null
        // Captured before the thread switch, so the logout targets the corporate current at call
        // time even when the caller switches corporate right after.
        val _curCompanyId = ServerManager.getCurrentCorporate(context).companyId

        ioThread {
            var loginUser = getLastUserOfCorporate(_curCompanyId)
            // When the corporate has no stored user, nothing is changed and nothing is logged.
            if (loginUser != null) {
                userDAO.deleteAccessToken(loginUser.id, loginUser.companyId)
                userDAO.updateAutoLogin(loginUser.id, loginUser.companyId, autoLogin)
                DLog.i("onLoginPageFinished ! nowCompanyId: ${loginUser.companyId} user: ${loginUser.name}")
            }
        }
    }
    /**
     * Null or empty returns false without decoding the token.
     */
    fun isAvailableUserToken(accessToken: String?): Boolean {
        if (accessToken.isNullOrEmpty()) {
            return false
        }
        return tokenTimeAlive(accessToken)
    }

    /**
     * Exceptions from the DAO or token decoding reach onError rather than being thrown; with no
     * observeOn, subscribers get the value on the io scheduler unless they add one.
     */
    fun isLoggedinSingle() = Single.create<Boolean> { emm ->
        try {
            emm.onSuccess(isLoggedin())
        } catch (ex: Exception) {
            emm.onError(ex)
        }
    }.subscribeOn(Schedulers.io())

    fun isLoggedin(): Boolean {
       return isLoggedin(ServerManager.getCurrentCorporate(context).companyId)
    }

    /**
     * Same token check as isAvailableUserToken, applied to the last login of the given company.
     */
    fun isLoggedin(companyId: Long): Boolean {
        var lastUserOfCorporate = userDAO.getLastLoginOfCorporate(companyId)
        if (lastUserOfCorporate == null) {
            return false
        } else {
            if (lastUserOfCorporate.accessToken.isNullOrEmpty()) {
                return false
            }

            return tokenTimeAlive(lastUserOfCorporate.accessToken)
        }
    }
    /**
     * The company id is read before the thread switch; the DAO write happens only when the stored
     * flag differs from the new one.
     */
    fun updateAutoLoginLatestUser(newAutologin: Boolean) {
        val _curCompanyId = ServerManager.getCurrentCorporate(context).companyId
        ioThread {
            var currentUser = getLastUserOfCorporate(_curCompanyId)
            if (currentUser != null) {
                if (currentUser.autoLogin != newAutologin) {
                    userDAO.updateAutoLogin(currentUser.id, _curCompanyId, newAutologin)
                }
            } else {
                DLog.e("[AUTO-Login] notFound LoginUser Of Corporate")
            }
        }
    }


    /**
     * Returns whatever TimeUtil.isTimeOver reports for the token's expiry string, and
     * isAvailableUserToken and isLoggedin treat true as a live token.
     */
    fun tokenTimeAlive(token: String?): Boolean {
        if (token == null || TextUtils.isEmpty(token)) {
            return false
        }

        val tokenExpireTime = tokenToExpireTime(token)
        // isTimeOver is evaluated twice here, once for the log and once for the result.
        DLog.i("tokenTimeAlive : ${TimeUtil.isTimeOver(tokenExpireTime)}")
        return TimeUtil.isTimeOver(tokenExpireTime)
    }

    // JWT "exp" is in seconds; converted to milliseconds before formatting
    private fun tokenToExpireTime(authToken: String): String {
        var jwtToken: JWT? = JwtTokenUtil.decodeToken(authToken)
        // A token that fails to decode, or a formatted date of null, yields an empty string.
        return if (jwtToken != null) {
            TimeUtil.convertLong2UTCDate(JwtTokenUtil.getExp(jwtToken) * 1000) ?: ""
        } else {
            ""
        }
    }

    /**
     * Runs on the calling thread; the id together with companyId selects the row.
     */
    fun updateAccessToken(userEntity: UserEntity, accessToken: String) {
        userDAO.updateAccessToken(userEntity.id, userEntity.companyId, accessToken)
    }

    /**
     * Unlike appLogout, the corporate is resolved inside the io block, so the token goes to
     * whichever corporate is current when the block runs; a null accessToken is passed to the DAO
     * unchanged.
     */
    fun updateAccessTokenLatestUser(accessToken: String?) {
        ioThread {
            var loginUser = getLastUserOfCorporate()
            if (loginUser != null) {
                userDAO.updateAccessToken(loginUser.id, loginUser.companyId, accessToken)
            } else {
                DLog.e("[update-AccessToken] notFound LoginUser Of Corporate")
            }
        }
    }

}
