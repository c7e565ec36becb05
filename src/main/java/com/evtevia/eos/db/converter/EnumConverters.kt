/*
 * Room type converters that store OrderState and OrderEvent as their ordinal Int.
 */
package com.evtevia.eos.db.converter

import androidx.room.TypeConverter

import com.evtevia.eos.define.OrderEvent
import com.evtevia.eos.define.OrderState

class EnumConverters {
    @TypeConverter
    fun fromOrderState(value: OrderState) = value.ordinal

    @TypeConverter
    fun toOrderState(value: Int) = OrderState.values()[value]

    @TypeConverter
    fun fromOrderEvent(value: OrderEvent) = value.ordinal

    @TypeConverter
    fun toOrderEvent(value: Int) = OrderEvent.values()[value]
}
