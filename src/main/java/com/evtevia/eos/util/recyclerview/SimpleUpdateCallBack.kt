package com.evtevia.eos.util.recyclerview

import androidx.recyclerview.widget.ListUpdateCallback

/**
 * A ListUpdateCallback that ignores every change; callers override only the ones they need.
 */
open class SimpleUpdateCallBack : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {}
    override fun onRemoved(position: Int, count: Int) {}
    override fun onMoved(fromPosition: Int, toPosition: Int) {}
    override fun onChanged(position: Int, count: Int, payload: Any?) {}
}
