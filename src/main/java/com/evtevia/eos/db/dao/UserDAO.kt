/*
 * DAO for stored users that finds the most recent user of a company and edits one user's token or
 * auto-login flag. The lookup has blocking, Single and Flowable forms. Updates match on both id
 * and companyId and report how many rows changed.
 */
package com.evtevia.eos.db.dao

import androidx.room.Dao
import androidx.room.Query

import com.evtevia.eos.db.entity.UserEntity

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class UserDAO : BaseDAO<UserEntity>() {
    /**
     * Picks the row with the newest createdTime, or null when the company has no user.
     */
    @Query("SELECT * FROM UserEntity where companyId = :companyId ORDER BY createdTime DESC LIMIT 1")
    abstract fun getLastLoginOfCorporate(companyId: Long): UserEntity?

    @Query("SELECT * FROM UserEntity where companyId = :companyId ORDER BY createdTime DESC LIMIT 1")
    abstract fun getLastLoginOfCorporateSingle(companyId: Long): Single<List<UserEntity>>

    /**
     * Emits a list of zero or one element and re-emits when UserEntity changes.
     */
    @Query("SELECT * FROM UserEntity where companyId = :companyId ORDER BY createdTime DESC LIMIT 1")
    abstract fun getLastLoginOfCorporateFlowable(companyId: Long): Flowable<List<UserEntity>>

    /**
     * Returns the number of rows changed; 0 means no row has that id and company pair.
     */
    @Query("UPDATE UserEntity SET accessToken = :accessToken WHERE id = :userId AND companyId = :companyId")
    abstract fun updateAccessToken(userId: Long, companyId: Long, accessToken: String?): Int

    @Query("UPDATE UserEntity SET autoLogin = :autoLogin WHERE id = :userId AND companyId = :companyId")
    abstract fun updateAutoLogin(userId: Long, companyId: Long, autoLogin: Boolean): Int

    /**
     * Sets the token to null rather than deleting the row, so the user stays available for
     * last-login lookup.
     */
    @Query("UPDATE UserEntity SET accessToken = null WHERE id = :userId AND companyId = :companyId")
    abstract fun deleteAccessToken(userId: Long, companyId: Long): Int
}
