/*
 * Turns a list of items into data-binding rows. Adapter keeps its own copy of the items and makes
 * one ViewHolder per row from a single layout. On each bind, the holder sets the item as the
 * binding variable and flushes pending bindings at once.
 */
package com.evtevia.eos.util.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are data-binding layouts: each item is handed to its row's binding under
 * bindingVariableId (a BR id).
 */
abstract class BaseRecyclerView {

    abstract class Adapter<ITEM : Any, B : ViewDataBinding>(
        @LayoutRes private val layoutResId: Int,
        private val bindingVariableId: Int? = null
    ) : RecyclerView.Adapter<ViewHolder<B>>() {

        private val items = mutableListOf<ITEM>()

        /**
         * Copies the given items in place of the old ones, and null leaves the list empty. Nothing
         * is reported to the RecyclerView here, so callers must notify it themselves.
         */
        fun replaceAll(items: List<ITEM>?) {
            this.items.clear()
            items?.let { this.items.addAll(it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<B> =
            object : ViewHolder<B>(layoutResId, parent, bindingVariableId) {}

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder<B>, position: Int) {
            holder.onBindViewHolder(items[position])
        }
    }

    abstract class ViewHolder<B : ViewDataBinding>(
        @LayoutRes layoutResId: Int,
        parent: ViewGroup,
        private val bindingVariableId: Int?
    ) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) {

        val binding: B = DataBindingUtil.bind(itemView)!!

        open fun onBindViewHolder(item: Any?) {
            // Without a variable id the item never reaches the binding.
            bindingVariableId?.let { binding.setVariable(it, item) }
            binding.executePendingBindings()
        }
    }
}
