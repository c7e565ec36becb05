/*
 * Remote configuration contract: init() plus a fetch that returns an RxJava Single, which emits
 * one RemoteDTO or an error.
 */
package com.evtevia.eos.dimension.remote

import android.content.Context

import io.reactivex.Single

interface RemoteConfig {
    /**
     * 원격 설정 초기화
     */
    fun init()

    /**
     * 원격 설정
     */
    fun fetchConfigSingle(context: Context, versionName: String): Single<RemoteDTO>
}
