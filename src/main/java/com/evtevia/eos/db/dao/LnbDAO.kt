/*
 * DAO for the key/value rows in LnbConfigEntity that reads the full table either as an Rx Single
 * or as a plain list.
 */
package com.evtevia.eos.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evtevia.eos.db.entity.LnbConfigEntity

import io.reactivex.Single

@Dao
abstract class LnbDAO : BaseDAO<LnbConfigEntity>() {
    @Query("SELECT * FROM LnbConfigEntity")
    abstract fun getAllLnbConfigSingle(): Single<List<LnbConfigEntity>>

    /**
     * Runs synchronously on the calling thread, unlike the Single variant above.
     */
    @Query("SELECT * FROM LnbConfigEntity")
    abstract fun getAllLnbConfig(): List<LnbConfigEntity>

    @Query("DELETE FROM LnbConfigEntity")
    abstract fun clearAll()
}
