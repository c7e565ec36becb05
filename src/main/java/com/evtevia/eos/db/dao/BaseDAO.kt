/*
 * Generic Room DAO base that the entity DAOs here extend, so they share insert, bulk insert,
 * update and delete for their own entity type.
 */
package com.evtevia.eos.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

import kotlin.jvm.JvmSuppressWildcards

@Dao
abstract class BaseDAO<T> {
    /**
     * REPLACE overwrites a row whose primary key already exists; the returned list holds one row
     * id per argument, in order.
     */
    @Insert( onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(vararg entity: T) : List<Long>

    @Insert( onConflict = OnConflictStrategy.REPLACE)
    @JvmSuppressWildcards
    abstract fun insertAll(objects: List<T>)

    @Update
    abstract fun update(vararg entity: T)

    @Delete
    abstract fun delete(vararg entity: T)
}
