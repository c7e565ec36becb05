package com.evtevia.eos.util.recyclerview.anim

import androidx.recyclerview.widget.RecyclerView

/**
 * The scale-in entry animation of a list's rows; recyclerview-animators' adapter does the work.
 */
class ScaleInAnimationAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?) :
    jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter(adapter!!)
