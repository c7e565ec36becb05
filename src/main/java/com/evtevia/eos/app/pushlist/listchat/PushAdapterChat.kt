/*
 * Shows a list of ItemPushChatViewModel items in a RecyclerView, one item_push_saa_chat row per
 * item. Callers hand in the list through setDatas or updateData. onCreateViewHolder inflates a row
 * and attaches its data binding, and onBindViewHolder passes the item at each position to that
 * binding. There is only one view type, so every row is a PushMessageViewHolder.
 */
package com.evtevia.eos.app.pushlist.listchat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evtevia.eos.BR
import com.evtevia.eos.R
import com.evtevia.eos.databinding.ItemPushSaaChatBinding

class PushAdapterChat(var context: Context) : RecyclerView.Adapter<PushAdapterChat.ItemBaseViewHolder>(){
    /**
     * Current list of items; it starts empty, so the list shows no rows until data is set.
     */
    private var mDatasFiltered: List<ItemPushChatViewModel> = ArrayList()

    private val layoutInflater: LayoutInflater get() = LayoutInflater.from(context)

    /**
     * Only swaps the list without notifying, so the caller must trigger a refresh itself, for
     * example through updateData.
     */
    fun setDatas(datas: List<ItemPushChatViewModel>) {
        mDatasFiltered = datas
    }

    /**
     * Replaces the list and redraws every row, since no finer change notifications are sent.
     */
    fun updateData(datas: List<ItemPushChatViewModel>) {
        setDatas(datas)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list reference, not a copy.
     */
    fun getListData(): List<ItemPushChatViewModel> {
        return mDatasFiltered
    }

    /**
     * Base for row holders: create() must run before bind(), because the binding is only set up in
     * create().
     */
    abstract inner class ItemBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun create(): ItemBaseViewHolder
        abstract fun bind(bindingVariableId: Int, itemPushViewModel: ItemPushChatViewModel)
    }

    inner class PushMessageViewHolder(itemView: View) : ItemBaseViewHolder(itemView) {
        lateinit var binding: ItemPushSaaChatBinding
        override fun create(): ItemBaseViewHolder {
            val dataBinding = DataBindingUtil.bind<ItemPushSaaChatBinding>(itemView)
            if (dataBinding != null) {
                binding = dataBinding
            } else {
                // DataBindingUtil.bind returns null when the view's layout is not a data-binding
                // layout, so row creation fails here.
                throw NullPointerException()
            }
            return this
        }

        override fun bind(bindingVariableId: Int, itemPushViewModel: ItemPushChatViewModel) {
            binding.setVariable(bindingVariableId, itemPushViewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBaseViewHolder {
        val view = layoutInflater.inflate(R.layout.item_push_saa_chat, parent, false)
        // create() runs right after construction, so every holder handed to RecyclerView already
        // has its binding.
        return PushMessageViewHolder(view).create()
    }

    override fun onBindViewHolder(holder: ItemBaseViewHolder, position: Int) {
        // data binding variable id of the item view model
        holder.bind(BR.itemPushChatViewModel, mDatasFiltered[position])
    }

    /**
     * The row count follows the list last set, so an empty list gives zero rows.
     */
    override fun getItemCount(): Int {
        return mDatasFiltered.size
    }
}
