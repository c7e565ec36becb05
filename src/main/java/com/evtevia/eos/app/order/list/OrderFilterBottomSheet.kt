/*
 * Shows a bottom sheet with four filter rows, and a tap on a row reports its OrderFilterType to
 * filterClickListener. The sheet does not dismiss itself on a tap; the owner calls safeDismiss.
 * The highlighted row comes from currentFilterType. setSelectedFilterType can be called before the
 * view exists, because the type is stored and painted again in onResume.
 */
package com.evtevia.eos.app.order.list

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle

import com.evtevia.eos.R
import com.evtevia.eos.base.RoundedBottomSheetDialogFragment
import com.evtevia.eos.define.OrderFilterType

class OrderFilterBottomSheet : RoundedBottomSheetDialogFragment() {

    interface OrderStateFilterClickListener {
        fun onSelectedOrderStateOfBottomSheet(filterType: OrderFilterType)
    }

    /**
     * When this is null, row taps are ignored.
     */
    var filterClickListener: OrderStateFilterClickListener? = null

    /**
     * This holds the selection between the time it is set and the time a view exists to paint it.
     */
    private var currentFilterType: OrderFilterType = OrderFilterType.ALL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_order_list, container, false)
    }

    /**
     * The view was inflated in onCreateView, so the non-null assertions hold by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<ConstraintLayout>(R.id.all).setOnClickListener {
            filterClickListener?.onSelectedOrderStateOfBottomSheet(OrderFilterType.ALL)
        }

        view!!.findViewById<ConstraintLayout>(R.id.designReported).setOnClickListener {
            filterClickListener?.onSelectedOrderStateOfBottomSheet(OrderFilterType.DESIGN_REPORTED)
        }

        view!!.findViewById<ConstraintLayout>(R.id.designGranted).setOnClickListener {
            filterClickListener?.onSelectedOrderStateOfBottomSheet(OrderFilterType.DESIGN_GRANTED)
        }

        view!!.findViewById<ConstraintLayout>(R.id.designProgress).setOnClickListener {
            filterClickListener?.onSelectedOrderStateOfBottomSheet(OrderFilterType.DESIGN_PROGRESS)
        }
    }

    /**
     * Repaints a selection that was set while the view was absent.
     */
    override fun onResume() {
        setSelectedFilterType(currentFilterType)
        super.onResume()
    }

    /**
     * Resets all four labels to black and then colors only the selected one blue, so exactly one
     * label is highlighted for the four known types.
     */
    fun setSelectedFilterType(filterType: OrderFilterType) {
        view?.let {
            val labelAll = it.findViewById<TextView>(R.id.labelAll)
            val labelGrant = it.findViewById<TextView>(R.id.labelGrant)
            val labelDesignReported = it.findViewById<TextView>(R.id.labelDesignReported)
            val labelDesignProgress = it.findViewById<TextView>(R.id.labelDesignProgress)
            labelAll.setTextColor(Color.BLACK)
            labelGrant.setTextColor(Color.BLACK)
            labelDesignReported.setTextColor(Color.BLACK)
            labelDesignProgress.setTextColor(Color.BLACK)
            when (filterType) {
                OrderFilterType.DESIGN_GRANTED -> {
                    labelGrant.setTextColor(Color.BLUE)
                }
                OrderFilterType.DESIGN_REPORTED -> {
                    labelDesignReported.setTextColor(Color.BLUE)
                }
                OrderFilterType.DESIGN_PROGRESS -> {
                    labelDesignProgress.setTextColor(Color.BLUE)
                }
                OrderFilterType.ALL -> {
                    labelAll.setTextColor(Color.BLUE)
                }
                else -> {}
            }
        }
        // The type is stored even when there is no view, so onResume can apply it later.
        currentFilterType = filterType
    }

    /**
     * Dismisses only when the view exists and the lifecycle is STARTED or RESUMED; in any other
     * case the call does nothing.
     */
    fun safeDismiss() {
        view?.let {
            if (lifecycle.currentState == Lifecycle.State.STARTED ||
                lifecycle.currentState == Lifecycle.State.RESUMED) {
                dismiss()
            }
        }
    }
}
