/*
 * Deprecated Room wrapper that embeds one UserEntity row for user lookups.
 */
package com.evtevia.eos.db.result

import androidx.room.Embedded

import com.evtevia.eos.db.entity.UserEntity

/**
 * User 정보를 조회하기 위한 Result 클래스
 */
@Deprecated(message = "return List로 대체")
class UserResult {

    /**
     * Starts as a placeholder built from -1L numbers and NOT_FOUND text until Room writes real
     * columns.
     */
    @Embedded
    var data:UserEntity = UserEntity(-1L,-1L,"NOT_FOUND","NOT_FOUND","NOT_FOUND","NOT_FOUND","NOT_FOUND","NOT_FOUND",null,false,"NOT_FOUND","NOT_FOUND")
}
