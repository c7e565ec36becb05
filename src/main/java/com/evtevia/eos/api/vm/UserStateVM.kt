package com.evtevia.eos.api.vm

import com.evtevia.eos.db.entity.UserEntity
import com.evtevia.eos.define.UserState

//local User State
data class UserStateVM(val userState: UserState =UserState.NOT_FOUND,
                       val userEntity:UserEntity? =null)
