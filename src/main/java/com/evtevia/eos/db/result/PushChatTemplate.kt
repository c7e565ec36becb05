/*
 * Room result that pairs one push row with its button rows, matched by the push's id against each
 * button's pushId.
 */
package com.evtevia.eos.db.result

import androidx.room.Embedded
import androidx.room.Relation

import com.evtevia.eos.db.entity.PushBtnEntity
import com.evtevia.eos.db.entity.PushEntity

/**
 * Chat inbox list를 조회하기 위한 Result 클래스
 */
class PushChatTemplate {

    @Embedded
    lateinit var push: PushEntity
    /**
     * Room fills this list; a push with no buttons gets an empty list.
     */
    @Relation(parentColumn = "id", entityColumn = "pushId")
    var buttons: List<PushBtnEntity> = mutableListOf()
}
