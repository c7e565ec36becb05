/*
 * Binds push-group view models into item_push_group rows through the itemPushGroupViewModel
 * binding variable, and passes drags to an ItemTouchHelperExtension. The caller must call
 * setItemTouchHelperExtension before any row is touched, because each bound row's touch listener
 * calls startDrag on it. Every position reports the action-width view type, so onCreateViewHolder
 * builds holders that give the action container's width to the swipe helper through Extension.
 */
package com.evtevia.eos.app.pushlist.group

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.view.MotionEventCompat

import com.evtevia.eos.BR
import com.evtevia.eos.R
import com.evtevia.eos.databinding.ItemPushGroupBinding
import com.evtevia.eos.util.recyclerview.BaseRecyclerView
import com.evtevia.eos.util.recyclerview.swiper.Extension
import com.evtevia.eos.util.recyclerview.swiper.ItemTouchHelperExtension

class SwipeAdapter : BaseRecyclerView.Adapter<ItemPushGroupViewModel, ItemPushGroupBinding>(
        R.layout.item_push_group,
        BR.itemPushGroupViewModel) {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than 1001 or 1003 falls to the no-spring holder.
     */
    companion object {
        const val ITEM_TYPE_RECYCLER_WIDTH = 1000
        const val ITEM_TYPE_ACTION_WIDTH = 1001
        const val ITEM_TYPE_ACTION_WIDTH_NO_SPRING = 1002
        const val ITEM_TYPE_NO_SWIPE = 1003
    }

    /**
     * Null until setItemTouchHelperExtension runs; the touch listener dereferences it with !!, so
     * a touch before then throws.
     */
    private var mItemTouchHelperExtension: ItemTouchHelperExtension? = null

    fun setItemTouchHelperExtension(itemTouchHelperExtension: ItemTouchHelperExtension) {
        mItemTouchHelperExtension = itemTouchHelperExtension
    }

    /**
     * Ignores position: every row, whether position 0 or 7, gets ITEM_TYPE_ACTION_WIDTH.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM_TYPE_ACTION_WIDTH
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerView.ViewHolder<ItemPushGroupBinding> {
        return when (viewType) {
            ITEM_TYPE_ACTION_WIDTH -> ItemSwipeWithActionWidthViewHolder(R.layout.item_push_group, parent, BR.itemPushGroupViewModel)
            ITEM_TYPE_NO_SWIPE -> ItemNoSwipeViewHolder(R.layout.item_push_group, parent, BR.itemPushGroupViewModel)
            else -> ItemSwipeWithActionWidthNoSpringViewHolder(R.layout.item_push_group, parent, BR.itemPushGroupViewModel)
        }
    }

    private fun doDelete(adapterPosition: Int) {

    }

    fun move(from: Int, to: Int) {
    }

    open inner class ItemBaseViewHolder(
            @LayoutRes layoutResId: Int,
            parent: ViewGroup,
            private val bindingVariableId: Int?
    ) : BaseRecyclerView.ViewHolder<ItemPushGroupBinding>(layoutResId, parent, bindingVariableId) {
        /**
         * Sets a new listener on every bind, replacing the one left from the holder's previous
         * item.
         */
        override fun onBindViewHolder(item: Any?) {
            super.onBindViewHolder(item)
            // Touching an item starts dragging it right away
            itemView.setOnTouchListener(object: View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // Only ACTION_DOWN starts a drag, but every event returns true, so the view
                    // consumes the whole gesture.
                    when (MotionEventCompat.getActionMasked(event)) {
                        MotionEvent.ACTION_DOWN -> mItemTouchHelperExtension!!.startDrag(this@ItemBaseViewHolder)
                        else -> return true
                    }

                    return true
                }
            })
        }
    }

    inner class ItemSwipeWithActionWidthViewHolder(@LayoutRes layoutResId: Int, parent: ViewGroup, private val bindingVariableId: Int?)
        : ItemBaseViewHolder(layoutResId, parent, bindingVariableId), Extension {
        /**
         * The action container's measured width in pixels, read by the swipe helper through
         * Extension; it is 0 until the view is laid out.
         */
        override fun getActionWidth(): Float {
            return binding.viewListRepoActionContainer.width.toFloat()
        }
    }

    inner class ItemSwipeWithActionWidthNoSpringViewHolder(@LayoutRes layoutResId: Int, parent: ViewGroup, private val bindingVariableId: Int?)
        : ItemBaseViewHolder(layoutResId, parent, bindingVariableId), Extension {
        override fun getActionWidth(): Float {
            return binding.viewListRepoActionContainer.width.toFloat()
        }

    }

    /**
     * Does not implement Extension, so it offers no action width to the swipe helper.
     */
    inner class ItemNoSwipeViewHolder(@LayoutRes layoutResId: Int, parent: ViewGroup, private val bindingVariableId: Int?)
        : ItemBaseViewHolder(layoutResId, parent, bindingVariableId) {

    }
}
