package com.evtevia.eos.util.recyclerview

import android.content.Context

/**
 * A line between the rows of a vertical list, drawn with the theme's listDivider.
 */
class DividerItemDecoration(context: Context) :
    androidx.recyclerview.widget.DividerItemDecoration(context, VERTICAL)
