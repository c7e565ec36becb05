/*
 * DAO for corporate URL rows that reads the whole table once as an Rx Single or deletes every row.
 */
package com.evtevia.eos.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evtevia.eos.db.entity.CorporateUrlEntity

import io.reactivex.Single

@Dao
abstract class CorporateUrlDAO : BaseDAO<CorporateUrlEntity>() {
    /**
     * A Single emits one snapshot and does not re-emit on later table changes.
     */
    @Query("SELECT * FROM CorporateUrlEntity")
    abstract fun getAll() : Single<List<CorporateUrlEntity>>

    @Query("DELETE FROM CorporateUrlEntity")
    abstract fun clearAll()
}
