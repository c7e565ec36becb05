/*
 * Room table of users keyed by id alone, holding login details, the auto-login flag, a changeable
 * access token and a creation time that orders the last-login lookup.
 */
package com.evtevia.eos.db.entity

import androidx.annotation.Size
import androidx.room.Entity

import java.util.Date

import org.jetbrains.annotations.NotNull
import org.jetbrains.annotations.Nullable

/**
 * companyId is not part of the key, so the same id under two companies would collide.
 */
@Entity( primaryKeys = arrayOf("id"))
class UserEntity(
    @NotNull val id: Long,
    @NotNull val companyId: Long,
    @NotNull @Size(max = 50) val login: String,
    @NotNull @Size(max = 100) val name: String,
    @NotNull @Size(min = 5, max = 100) val email: String,
    @Nullable @Size(min = 2, max = 2) val jobCode: String?,
    @Nullable @Size(max = 5) val langKey: String?,
    @NotNull @Nullable @Size(min = 2, max = 2) val country: String?,
    @Nullable @Size(max = 50) val timeZone: String?,
    @NotNull val autoLogin: Boolean = true,
    @NotNull val password: String,
    @androidx.annotation.Nullable var accessToken: String? = null,
    @NotNull val createdTime: Date = Date()
)
