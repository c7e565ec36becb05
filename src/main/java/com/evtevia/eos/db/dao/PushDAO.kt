/*
 * DAO for pushes that serves the per-company inbox summary, the chat view of one company, unread
 * counts, a paged list and deletes. Flowable queries re-emit whenever PushEntity changes, so the
 * read-flag update and the deletes drive the summary and unread streams. Most reads filter by
 * company and user, but the company-wide update, delete and chat overload cover every user of that
 * company.
 */
package com.evtevia.eos.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.evtevia.eos.db.entity.PushEntity
import com.evtevia.eos.db.result.PushChatTemplate
import com.evtevia.eos.db.result.PushGroup
import com.evtevia.eos.db.result.UnReadTuple

import io.reactivex.Flowable

@Dao
abstract class PushDAO : BaseDAO<PushEntity>(){
    /**
     * Removes pushes of every user in that company, not only the current one.
     */
    @Query("DELETE FROM PushEntity WHERE userCompanyId= :companyId")
    abstract fun deleteByCompanyId(companyId: Long)

    @Query("SELECT * FROM PushEntity ORDER BY createdTime DESC")
    abstract fun getAllPushEntity(): Flowable<List<PushEntity>>

    /**
     * Gives one row per company. For example, with three pushes of which one is unread, unReadCnt
     * is 1 and totCnt is 3. channelName, body and createdTime are not aggregated, so SQLite fills
     * them from a single row of each group.
     */
    @Query("SELECT userCompanyId, userId, channelName , body,  sum(case when isRead = 0 then 1 else 0 end ) AS unReadCnt, COUNT(*) AS totCnt, createdTime  " +
            "FROM PushEntity WHERE userCompanyId IN(:companyIds) AND userId =:userId " +
            "GROUP BY userCompanyId  ORDER BY createdTime DESC")
    abstract fun getGroupByCompanyIds(companyIds: List<Long>, userId: Long): Flowable<List<PushGroup>>

    /**
     * Runs inside a transaction, so the list is read from a single consistent state of the
     * database.
     */
    @Query("SELECT * FROM PushEntity WHERE userCompanyId = :companyId AND userId= :userId ORDER BY createdTime ASC")
    @Transaction
    abstract fun getPushChatsByCompanyIdASC(companyId: Long, userId: Long): Flowable<List<PushChatTemplate>>

    /**
     * Same as the overload above, but includes the pushes of every user in the company.
     */
    @Query("SELECT * FROM PushEntity WHERE userCompanyId = :companyId ORDER BY createdTime ASC")
    @Transaction
    abstract fun getPushChatsByCompanyIdASC(companyId: Long): Flowable<List<PushChatTemplate>>

    /**
     * Marks pushes read for every user of the company; per-user unread streams then re-emit.
     */
    @Query("UPDATE PushEntity SET isRead = 1 WHERE userCompanyId = :companyId")
    abstract fun updateReadByCompanyId(companyId: Long)

    @Query("DELETE FROM PushEntity WHERE id = :pushId")
    abstract fun deleteById(pushId: Long)

    /**
     * COUNT(isRead) counts non-null values, so with the isRead = 0 filter it is the unread total
     * across all companies and users.
     */
    @Query("SELECT COUNT(isRead) as unReadCnt FROM PushEntity where isRead = 0")
    abstract fun getUnReadCnt(): Flowable<UnReadTuple>

    @Query("SELECT * FROM PushEntity where isRead = 0 and userCompanyId IN(:companyIds)")
    abstract fun getUnReadMessage(companyIds: List<Long>): Flowable<List<PushEntity>>

    /**
     * Narrows the overload above to one user.
     */
    @Query("SELECT * FROM PushEntity where isRead = 0 and userCompanyId IN(:companyIds) and userId = :userId")
    abstract fun getUnReadMessage(companyIds: List<Long>, userId: Long): Flowable<List<PushEntity>>

    /**
     * Paging factory: pages load lazily and the source is invalidated when PushEntity changes.
     */
    @Query("SELECT * FROM PushEntity")
    abstract fun getAllPushEntityDataSource(): DataSource.Factory<Int, PushEntity>

    @Query("DELETE FROM PushEntity")
    abstract fun clearAll()
}
