/*
 * Holds the values of one push group row and formats them for display. Each on* method passes its
 * argument to the matching callback and does nothing when that callback is null. The list view
 * model supplies the callbacks.
 */
package com.evtevia.eos.app.pushlist.group

import java.text.SimpleDateFormat
import java.util.Date

class ItemPushGroupViewModel(
    val channelName: String,
    val userCompanyId: Long,
    val lastContent: String,
    val lastDate: Date,
    val totCnt: Int,
    val unReadCnt: Int,
    val itemClick: ((ItemPushGroupViewModel) -> Unit)?,
    val itemDelete: ((ItemPushGroupViewModel) -> Unit)?,
    val itemInfo: ((ItemPushGroupViewModel) -> Unit)?
) {
    val titleDisplay: String
        get() = channelName

    val isUnReadCntVisible: Boolean
        get() = unReadCnt > 0

    val unReadCntDisplay: String
        get() = unReadCnt.toString()

    /**
     * The difference between the two counts, as text; for example, totCnt 10 and unReadCnt 3 give
     * "7".
     */
    val readCnt: String
        get() = (totCnt - unReadCnt).toString()

    fun getlastContentDisplay(): String {
        return lastContent
    }

    fun lastMesssageDate(): String {
        // A new formatter is made on each call, using the default locale; in English this gives,
        // for example, "03. 07 PM 4:05".
        return SimpleDateFormat("MM. dd a h:mm").format(lastDate)
    }

    fun onClickItem(itemPushGroupViewModel: ItemPushGroupViewModel) {
        this.itemClick?.invoke(itemPushGroupViewModel)
    }

    fun onDelete(itemPushGroupViewModel: ItemPushGroupViewModel) {
        this.itemDelete?.invoke(itemPushGroupViewModel)
    }

    fun onInfo(itemPushGroupViewModel: ItemPushGroupViewModel) {
        this.itemInfo?.invoke(itemPushGroupViewModel)
    }
}
