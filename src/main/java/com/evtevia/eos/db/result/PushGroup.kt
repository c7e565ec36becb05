/*
 * Per-channel summary row with the latest body, total and unread counts, and creation time.
 */
package com.evtevia.eos.db.result

import java.util.Date

data class PushGroup (
    val channelName : String,
    val body: String,
    var totCnt: Int = 0,
    var unReadCnt: Int = 0,
    var corporateKey: String? = null,
    var userId: Long = 0,
    val userCompanyId: Long,
    var createdTime: Date
)
