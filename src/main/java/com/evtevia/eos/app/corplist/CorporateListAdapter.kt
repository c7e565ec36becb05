/*
 * Lists corporates in a RecyclerView and reports card taps to an optional listener. Each row is
 * bound by putting its CorporateDTO into the item's data-binding variable. A Filter narrows the
 * rows by a case-insensitive substring match on corporateAlias. performFiltering builds the result
 * from corporateList, and publishResults swaps it into filteredList and redraws. Item count,
 * binding and clicks all read filteredList, so they follow the latest published filter result.
 */
package com.evtevia.eos.app.corplist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.evtevia.eos.R
import com.evtevia.eos.databinding.ItemCorporateBinding
import com.evtevia.eos.dimension.remote.CorporateDTO

class CorporateListAdapter(
    private var corporateList: ArrayList<CorporateDTO>,
    private val corporateClickListener: CorporateSelectListener?
) :
    RecyclerView.Adapter<CorporateListAdapter.CorporateViewHolder>(), Filterable {
    /**
     * Starts as the same list object as corporateList, so the full list shows until a filter
     * result is published.
     */
    private var filteredList = corporateList


    //아이템 클릭 콜백 리스너
    interface CorporateSelectListener {
        fun onCorporateItemSelect(view: View, corporateDTO: CorporateDTO, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CorporateViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_corporate, parent, false)
        return CorporateViewHolder(view)
    }

    override fun onBindViewHolder(holder: CorporateViewHolder, position: Int) {
        val corporate = filteredList[position]
        holder.bind(corporate)
        // The item is read from filteredList when clicked, using the position captured at bind time.
        holder.binding.cardView.setOnClickListener {
            // The listener is nullable; when it is null, a tap does nothing.
            corporateClickListener?.onCorporateItemSelect(it, filteredList[position], position)

        }

    }

    override fun getItemCount(): Int = filteredList.size


    class CorporateViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The !! throws if the view has no binding, so item_corporate must be a data-binding
         * layout.
         */
        public var binding: ItemCorporateBinding = DataBindingUtil.bind(view)!!

        fun bind(corporate: CorporateDTO) {
            binding.corporateUrlDTO = corporate
        }


    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val key = charSequence.toString()
                // Built apart from filteredList, which only publishResults replaces, on the main thread.
                var result = corporateList
                // Empty text yields the whole list; for example, clearing the search box restores
                // every corporate.
                if (key.isEmpty()) {
                    result = corporateList
                } else {
                    val filteringList = ArrayList<CorporateDTO>()
                    for (obj in corporateList) {
                        // Both sides are lowercased, so the key "CORP" matches the alias "Acme
                        // Corp".
                        val orgNm: String = obj.corporateAlias.toLowerCase()
                        if (orgNm.contains(key.toLowerCase())) {
                            filteringList.add(obj)
                        }
                    }
                    result = filteringList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // notifyDataSetChanged redraws every row, since no per-item difference is computed
                // between the old and new lists.
                filteredList = filterResults.values as ArrayList<CorporateDTO>
                notifyDataSetChanged()
            }
        }
    }

    private val ANIMATION_DURATION_MILLIS: Long = 2000
    private val ANIMATION_START_DELAY_MILLIS: Long = 1000

}
