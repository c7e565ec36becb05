package com.evtevia.eos.util.recyclerview.swiper

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Swipes a row sideways to reveal its action area (Extension.getActionWidth()) and keeps it open
 * there until closeOpened() or a touch outside that area. A row swiped less than half of the area
 * springs back; a row that is not an Extension does not swipe.
 */
class ItemTouchHelperExtension(private val callback: Callback) : RecyclerView.OnItemTouchListener {

    /**
     * Directions are ItemTouchHelper.LEFT/RIGHT (swipe) and UP/DOWN (drag), packed by
     * makeMovementFlags.
     */
    abstract class Callback {
        abstract fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int

        /**
         * A dragged row was dropped on target; true when the adapter moved it.
         */
        open fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

        /**
         * Shows the row offset by dX, dY from its place.
         */
        open fun onChildDraw(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float) {
            viewHolder.itemView.translationX = dX
            viewHolder.itemView.translationY = dY
        }

        companion object {
            const val DRAG_SHIFT = 8

            fun makeMovementFlags(dragFlags: Int, swipeFlags: Int): Int = swipeFlags or (dragFlags shl DRAG_SHIFT)
        }
    }

    private var recyclerView: RecyclerView? = null
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    private var startDX = 0f
    private var dX = 0f
    private var touched: RecyclerView.ViewHolder? = null
    private var swiping = false
    private var dragged: RecyclerView.ViewHolder? = null
    private var opened: RecyclerView.ViewHolder? = null
    private var openedDX = 0f

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        touchSlop = ViewConfiguration.get(recyclerView.context).scaledTouchSlop
        recyclerView.addOnItemTouchListener(this)
    }

    /**
     * The row follows the finger up and down until it is dropped, when the callback's onMove gets
     * the row under the finger; only rows whose flags hold drag directions move.
     */
    fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        val rv = recyclerView ?: return
        if (callback.getMovementFlags(rv, viewHolder) shr Callback.DRAG_SHIFT != 0) {
            dragged = viewHolder
        }
    }

    fun closeOpened() {
        opened?.let { settle(it, 0f) }
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                swiping = false
                dragged = null
                touched = rv.findChildViewUnder(e.x, e.y)?.let { rv.getChildViewHolder(it) }
                opened?.let { if (it != touched || !inActionArea(it, e.x)) closeOpened() }
                startDX = if (touched != null && touched == opened) openedDX else 0f
                dX = startDX
            }
            MotionEvent.ACTION_MOVE -> return dragged != null || startSwipe(rv, e)
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val holder = dragged ?: touched ?: return
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (holder == dragged) {
                callback.onChildDraw(rv, holder, 0f, e.y - downY)
            } else {
                dX = (startDX + e.x - downX).coerceIn(swipeRange(rv, holder))
                callback.onChildDraw(rv, holder, dX, 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (holder == dragged) {
                drop(rv, holder, e)
            } else {
                val range = swipeRange(rv, holder)
                settle(holder, when {
                    range.start < 0 && dX <= range.start / 2 -> range.start
                    range.endInclusive > 0 && dX >= range.endInclusive / 2 -> range.endInclusive
                    else -> 0f
                })
                swiping = false
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    private fun startSwipe(rv: RecyclerView, e: MotionEvent): Boolean {
        if (swiping) return true
        val holder = touched ?: return false
        val moveX = e.x - downX
        if (abs(moveX) <= touchSlop || abs(moveX) <= abs(e.y - downY)) return false
        val range = swipeRange(rv, holder)
        swiping = range.start < range.endInclusive
        return swiping
    }

    private fun swipeRange(rv: RecyclerView, holder: RecyclerView.ViewHolder): ClosedFloatingPointRange<Float> {
        val width = (holder as? Extension)?.getActionWidth() ?: 0f
        val flags = callback.getMovementFlags(rv, holder)
        val min = if (flags and ItemTouchHelper.LEFT != 0) -width else 0f
        val max = if (flags and ItemTouchHelper.RIGHT != 0) width else 0f
        return min..max
    }

    // The revealed area is the part of the row the content has slid away from.
    private fun inActionArea(holder: RecyclerView.ViewHolder, x: Float): Boolean {
        val view = holder.itemView
        return if (openedDX < 0) x >= view.right + openedDX else x <= view.left + openedDX
    }

    private fun settle(holder: RecyclerView.ViewHolder, to: Float) {
        val rv = recyclerView ?: return
        callback.onChildDraw(rv, holder, to, 0f)
        if (to != 0f) {
            opened = holder
            openedDX = to
        } else if (opened == holder) {
            opened = null
        }
    }

    private fun drop(rv: RecyclerView, holder: RecyclerView.ViewHolder, e: MotionEvent) {
        callback.onChildDraw(rv, holder, 0f, 0f)
        dragged = null
        val target = rv.findChildViewUnder(e.x, e.y)?.let { rv.getChildViewHolder(it) }
        if (target != null && target != holder) {
            callback.onMove(rv, holder, target)
        }
    }
}
