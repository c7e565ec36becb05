/*
 * Room table of string key/value entries, keyed by key, with an enable flag that defaults to true
 * and a creation time that defaults to now.
 */
package com.evtevia.eos.db.entity

import androidx.annotation.Nullable
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

import org.jetbrains.annotations.NotNull

@Entity
class LnbConfigEntity(
    @PrimaryKey
    @NotNull
    val key: String,

    @NotNull
    val value: String,

    @Nullable
    val enable: Boolean = true,

    @NotNull
    val createdTime: Date = Date()
)
