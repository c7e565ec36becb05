/*
 * Holds one push message row's data and the callbacks it was given, formats its timestamp, and
 * forwards clicks to those callbacks. The click, long-click and delete handlers each take an item
 * and call the matching callback if one is set. Equality looks only at creation time, id and read
 * flag, so two items that differ in title or content still count as equal. hashCode folds in
 * nearly every data field and two of the callbacks.
 */
package com.evtevia.eos.app.pushlist.listchat

import com.evtevia.eos.db.entity.PushBtnEntity
import java.text.SimpleDateFormat
import java.util.Date

class ItemPushChatViewModel(
    val id: Long,
    val title: String,
    val content: String,
    val companyId: Long,
    val icon: String? = null,
    val requireLoginPage: Boolean = false,
    val landingType: String? = null,
    val targetUrl: String? = null,
    val imageUrl: String? = null,
    val state: String? = null,
    val buttons : List<PushBtnEntity>? = ArrayList(),
    val createdTime: Date = Date(),
    val isRead: Boolean = false,
    val itemClick: ((ItemPushChatViewModel) -> Unit)? = null,
    val itemLongClick: ((ItemPushChatViewModel) -> Boolean)? = null,
    val btnClick: ((PushBtnEntity) -> Unit)? = null,
    val itemDelete: ((ItemPushChatViewModel) -> Unit)? = null
) {

    /**
     * Returns month, day, a line break, the AM/PM marker, the hour from 1 to 12 and the minutes.
     * For example, 14:05 on 3 March gives "03. 03\nPM 2:05" in an English locale.
     */
    fun receivedDate(): String {
        // 월. 일 a h:mm
        return SimpleDateFormat("MM. dd \na h:mm").format(createdTime)
    }

    fun onClickItem(itemPushChatViewModel: ItemPushChatViewModel) {
        // An item with a null or empty targetUrl ignores clicks, so itemClick never fires for it.
        if(targetUrl == null || targetUrl.isEmpty()) return
        itemClick?.invoke(itemPushChatViewModel)
    }

    /**
     * Returns true even when itemLongClick is null, and the callback's own result is discarded.
     */
    fun onLongClickItem(itemPushChatViewModel: ItemPushChatViewModel) : Boolean {
        itemLongClick?.invoke(itemPushChatViewModel)
        return true
    }

    fun onDelete(itemPushChatViewModel: ItemPushChatViewModel) {
        itemDelete?.invoke(itemPushChatViewModel)
    }

    /**
     * Compares only createdTime, id and isRead.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        val other2 = other as ItemPushChatViewModel
        return (
                this.createdTime == other2.createdTime &&
                this.id == other2.id &&
                this.isRead == other2.isRead
                )
    }

    override fun hashCode(): Int {
        // The hash is built up in a Long starting from id, multiplied by 31 at each step, and
        // truncated to Int at the end. buttons, itemLongClick and btnClick are left out.
        var result = id
        result = 31L * result + title.hashCode()
        result = 31L * result + content.hashCode()
        result = 31L * result + companyId.hashCode()
        result = 31L * result + (icon?.hashCode() ?: 0)
        result = 31L * result + requireLoginPage.hashCode()
        result = 31L * result + (landingType?.hashCode() ?: 0)
        result = 31L * result + (targetUrl?.hashCode() ?: 0)
        result = 31L * result + (imageUrl?.hashCode() ?: 0)
        result = 31L * result + (state?.hashCode() ?: 0)
        result = 31L * result + createdTime.hashCode()
        result = 31L * result + isRead.hashCode()
        result = 31L * result + (itemClick?.hashCode() ?: 0)
        result = 31L * result + (itemDelete?.hashCode() ?: 0)
        return result.toInt()
    }
}
