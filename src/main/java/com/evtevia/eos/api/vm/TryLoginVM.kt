/*
 * Immutable result of a login attempt, pairing the access token and member with a
 * device-registration success flag.
 */
package com.evtevia.eos.api.vm

import com.evtevia.eos.api.dto.AccessTokenDTO
import com.evtevia.eos.api.dto.member.MemberDTO

data class TryLoginVM(val accessTokenDTO:AccessTokenDTO,
                      val memberDTO: MemberDTO,
                      val isSuccessRegistDeviceAPI: Boolean =false)
