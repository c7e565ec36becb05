/*
 * Attaches the generated binding to the item view at construction; the !! makes a null bind result
 * throw right there.
 */
package com.evtevia.eos.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
    val binding : T = DataBindingUtil.bind<T>(view)!!
}
