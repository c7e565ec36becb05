/*
 * Room table of per-company web and endpoint URLs with locale settings, keyed by companyId, so a
 * second insert for the same company replaces the first through BaseDAO's REPLACE.
 */
package com.evtevia.eos.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

import org.jetbrains.annotations.NotNull

@Entity
class CorporateUrlEntity(
    @PrimaryKey
    val companyId: Long,

    @NotNull
    val corporateAlias: String,

    @NotNull
    val locale: String,

    @NotNull
    val lang: String,

    @NotNull
    val country: String,

    @NotNull
    val webUrl: String,

    @NotNull
    val endpointUrl: String,

    @NotNull
    val createdTime: Date = Date()
)
