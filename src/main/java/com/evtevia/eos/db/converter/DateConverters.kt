/*
 * Room type converters that store Date as epoch milliseconds and Instant as epoch seconds, passing
 * null through unchanged in both directions.
 */
package com.evtevia.eos.db.converter

import androidx.room.TypeConverter

import java.util.Date

import org.threeten.bp.Instant

class DateConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromTimestampToInstant(epochSecond: Long?) : Instant? = epochSecond?.let { Instant.ofEpochSecond(it) }

    /**
     * Only whole seconds are kept, so any fraction of a second in the Instant is lost when stored.
     */
    @TypeConverter
    fun instantToEpochSecond(date: Instant?): Long? = date?.epochSecond
}
