/*
 * Room table of named URL buttons attached to a push, linked through pushId.
 */
package com.evtevia.eos.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import org.jetbrains.annotations.NotNull

/**
 * Each button must point at an existing PushEntity id; deleting that push cascades to its buttons.
 */
@Entity(foreignKeys = arrayOf(
    ForeignKey(
        entity = PushEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("pushId"),
        onDelete = ForeignKey.CASCADE
    )
))
/**
 * With autoGenerate, a btnId of 0 counts as unset, so SQLite assigns the next id on insert.
 */
class PushBtnEntity (
    @PrimaryKey( autoGenerate = true)
    val btnId: Long,
    @NotNull
    val name:String,
    @NotNull
    val url: String,
    @NotNull
    val pushId: Long,
)
