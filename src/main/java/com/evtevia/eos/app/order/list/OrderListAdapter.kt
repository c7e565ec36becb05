/*
 * Keeps a full list of order item view models and a filtered subset, and shows the subset in a
 * RecyclerView through data binding. insertAll replaces both lists, while the filter computes a
 * new subset off the main thread and swaps it in when it publishes. Each holder must run create()
 * to attach its binding before bind() can set the item variable.
 */
package com.evtevia.eos.app.order.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evtevia.eos.BR
import com.evtevia.eos.R
import com.evtevia.eos.databinding.ItemOrderBinding

class OrderListAdapter(val context: Context) : RecyclerView.Adapter<OrderListAdapter.OrderBaseHolder>(), Filterable {

    /**
     * The complete list from the last insertAll call; every filter pass scans this list, never
     * filteredList.
     */
    private var itemOrderViewModelList: List<ItemOrderViewModel> = ArrayList()
    /**
     * The list the RecyclerView actually shows, so the item count and positions come from here. It
     * is either the same instance as the full list or a new subset built by the filter.
     */
    private var filteredList: List<ItemOrderViewModel> = ArrayList()

    /**
     * Holders work in two phases: create() prepares the holder and returns it, and bind() may only
     * be called after that.
     */
    abstract inner class OrderBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun create(): OrderBaseHolder
        abstract fun bind(bindingVariableId: Int, itemOrderViewModel: ItemOrderViewModel)
    }

    inner class OrderViewHolder(itemView: View) : OrderBaseHolder(itemView) {
        lateinit var binding: ItemOrderBinding

        override fun create() : OrderBaseHolder {
            // Attaches data binding to the inflated row view; the !! throws if the layout is not a
            // data binding layout.
            binding = DataBindingUtil.bind(itemView)!!
            return this
        }

        override fun bind(bindingVariableId: Int, itemOrderViewModel: ItemOrderViewModel) {
            binding.setVariable(bindingVariableId, itemOrderViewModel)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderBaseHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false)
        // Chaining create() here ensures the lateinit binding is set before onBindViewHolder calls
        // bind.
        return OrderViewHolder(view).create()
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun onBindViewHolder(holder: OrderBaseHolder, position: Int) {
        // Position indexes the filtered list. BR.itemOrderViewModel is passed as the binding variable id; setVariable
        // ignores ids the layout does not declare.
        holder.bind(BR.itemOrderViewModel, filteredList[position])
    }

    /**
     * Points both lists at the same incoming reference, so any active query is dropped until the
     * filter runs again. notifyDataSetChanged then redraws every row.
     */
    fun insertAll(itemOrderViewModelList: List<ItemOrderViewModel>) {
        this.itemOrderViewModelList = itemOrderViewModelList
        this.filteredList = itemOrderViewModelList
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                filteredList = filterResults.values as MutableList<ItemOrderViewModel>
                notifyDataSetChanged()
            }

            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val string = charSequence.toString()

                // An empty query shows everything. Otherwise the match is a case-insensitive
                // substring on the state name, e.g. "ab" matches "XABY". filteredList itself is
                // replaced only in publishResults, on the main thread.
                val result = if (string.isEmpty()) {
                    itemOrderViewModelList
                } else {
                    val filterList = ArrayList<ItemOrderViewModel>()

                    itemOrderViewModelList.forEach {
                        // Both sides are lowercased for each item, so the comparison ignores case
                        // on the query as well as the state name.
                        if (it.orderState.name.toLowerCase().contains(string.toLowerCase())) filterList.add(it)
                    }
                    filterList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }
        }
    }

    fun update(id: Long) {
    }
}
