package com.evtevia.eos.app.pushlist.group

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evtevia.eos.util.recyclerview.swiper.ItemTouchHelperExtension

/**
 * Group rows swipe left: the row's content slides away and uncovers its delete action behind it.
 */
class ItemTouchHelperCallback : ItemTouchHelperExtension.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(0, ItemTouchHelper.LEFT)

    override fun onChildDraw(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float) {
        (viewHolder as SwipeAdapter.ItemBaseViewHolder).binding.viewListMainContent.translationX = dX
    }
}
