/*
 * Room table of received push messages, one row per push id, tied to a user and a company. It
 * holds the read flag that PushDAO's unread queries and group counts use.
 */
package com.evtevia.eos.db.entity

import androidx.annotation.Nullable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import java.util.Date

import org.jetbrains.annotations.NotNull

/**
 * userId must match an existing UserEntity id; no onDelete is given, so no cascade removes pushes
 * when their user is deleted.
 */
@Entity(foreignKeys = arrayOf(
    ForeignKey(
        entity = UserEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("userId")
    )
))
class PushEntity(
    @PrimaryKey
    val id: Long,

    @NotNull
    val userId: Long,

    @NotNull
    val userCompanyId: Long,

    // 제목
    @NotNull
    val title: String,

    // 메시지
    @NotNull
    val body: String,

    // 이름
    @NotNull
    val channelName: String,

    // 로그인 필요 페이지
    @Nullable
    val requireLoginPage: Boolean = false,

    // 이동 타입
    @Nullable
    val landingType: String? = null,

    // 타겟 url
    @Nullable
    val targetUrl: String? = null,

    // 이미지
    @Nullable
    val imageUrl: String? = null,

    // 수신시간 (기본값은 현재 시간)
    @NotNull
    val createdTime: Date = Date(),

    @Nullable
    val isRead: Boolean = false,
)
