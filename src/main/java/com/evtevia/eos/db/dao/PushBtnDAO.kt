/*
 * Reads the buttons that belong to one push, either as a Flowable or as a synchronous list.
 */
package com.evtevia.eos.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evtevia.eos.db.entity.PushBtnEntity

import io.reactivex.Flowable

@Dao
abstract class PushBtnDAO: BaseDAO<PushBtnEntity>() {
    /**
     * Flowable re-emits the whole list each time the PushBtnEntity table changes.
     */
    @Query("SELECT * FROM PushBtnEntity WHERE pushId = :pushId")
    abstract fun getAllPushBtnEntity(pushId: Long): Flowable<List<PushBtnEntity>>

    @Query("SELECT * FROM PushBtnEntity WHERE pushId = :pushId")
    abstract fun getAllPushBtnEntityNormal(pushId: Long): List<PushBtnEntity>
}
