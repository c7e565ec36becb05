/*
 * Room result holding one unread count from column unReadCnt, defaulting to 0.
 */
package com.evtevia.eos.db.result

import androidx.room.ColumnInfo

data class UnReadTuple(
    @ColumnInfo(name = "unReadCnt") val unReadCnt: Int = 0
)
