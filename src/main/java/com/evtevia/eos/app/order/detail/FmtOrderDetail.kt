/*
 * A fragment that shows one order's detail and is built by either of two factories. Each factory
 * tags its arguments bundle with a type. onActivityCreated reads that tag and starts the view
 * model either from an id and state or from a full order DTO. The fragment then reacts to the view
 * model's state and event streams. The InitView state sets the bottom sheet height, starts a
 * reveal animation and wires the toolbar's back button. The OpenPDFExternal event hands the PDF
 * URL to another app.
 */
package com.evtevia.eos.app.order.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evtevia.eos.R
import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.app.order.NativeNavigator
import com.evtevia.eos.base.BindingFragment
import com.evtevia.eos.databinding.FmtOrderDetailBinding
import com.evtevia.eos.define.OrderState
import com.evtevia.eos.util.MaterialUtil
import com.evtevia.eos.util.ScreenUtils
import com.evtevia.eos.util.UIUtils
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class FmtOrderDetail : BindingFragment<FmtOrderDetailBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.fmt_order_detail
    }

    companion object {
        const val TAG = "FmtOrderDetail"
        /**
         * Its int value tells onActivityCreated which of the other keys to read.
         */
        const val KEY_BUNDLE_TYPE = "KEY_BUNDLE_TYPE"
        const val BUNDLE_TYPE_PARAM = 2//생성자 파라메터로 받는 객체
        const val BUNDLE_TYPE_OBJECT = 1  //직렬화된이름으로받는객체
        const val KEY_ORDER_ID = "KEY_ORDER_ID"
        const val KEY_ORDER_STATE = "KEY_ORDER_STATE"

        @JvmStatic
        fun newInstance(orderId : Long, orderState : OrderState) = FmtOrderDetail()
            .apply {
                Bundle().apply {
                    putInt(KEY_BUNDLE_TYPE, BUNDLE_TYPE_PARAM)
                    putLong(KEY_ORDER_ID, orderId)
                    putSerializable(KEY_ORDER_STATE, orderState)
                    // Inside the Bundle's apply, this is the bundle, while arguments resolves to
                    // the enclosing fragment, so the bundle becomes the fragment's arguments.
                    arguments = this
                }
            }

        const val KEY_PURCHASE_ORDER_DTO = "KEY_PURCHASE_ORDER_DTO"
        @JvmStatic
        fun newInstance(purchaseOrderDTO : PurchaseOrderDTO) = FmtOrderDetail()
            .apply {
                Bundle().apply {
                    putInt(KEY_BUNDLE_TYPE, BUNDLE_TYPE_OBJECT)
                    putSerializable(KEY_PURCHASE_ORDER_DTO, purchaseOrderDTO)
                    arguments = this
                }
            }
    }

    /**
     * Created on first use. The navigator is first touched only when the toolbar button is
     * clicked.
     */
    private val orderDetailViewModel by lazy(LazyThreadSafetyMode.NONE) { getStateViewModel<FmtOrderDetailViewModel>() }
    private val navigator: NativeNavigator by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<NativeNavigator>() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.orderDetailViewModel = orderDetailViewModel
        // Lets binding expressions observe LiveData. The observers use viewLifecycleOwner, so they
        // are dropped when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        orderDetailViewModel.state.observe(viewLifecycleOwner, Observer<OrderDetailState> { state(it!!) })
        orderDetailViewModel.event.observe(viewLifecycleOwner, Observer<OrderDetailEvent> { event(it!!) })


        //주문 상세 요청 시 사용될 파라메터 셋팅
        arguments?.let {
            // getInt returns 0 when the key is missing, which matches neither type, so the view
            // model is then left uninitialised.
            val type = it.getInt(KEY_BUNDLE_TYPE)
            if(type == BUNDLE_TYPE_PARAM) {
                val orderState = it.getSerializable(KEY_ORDER_STATE) as OrderState
                val orderId = it.getLong(KEY_ORDER_ID)
                orderDetailViewModel.init(orderId, orderState)
            } else if(type == BUNDLE_TYPE_OBJECT) {
                val purchaseOrderDTO = it.getSerializable(KEY_PURCHASE_ORDER_DTO) as PurchaseOrderDTO
                orderDetailViewModel.init(purchaseOrderDTO)
                Toast.makeText(activity, purchaseOrderDTO.treatment.patientName, Toast.LENGTH_LONG).show()
            }
        }
    }


    fun state(orderDetailState: OrderDetailState) {
        when(orderDetailState) {
            is OrderDetailState.InitView -> {
                val bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById<NestedScrollView>(R.id.bottomSheet))

                val margin = UIUtils.convertDpToPixel(24f, activity!!).toInt()
                val actionBarHeight = UIUtils.convertDpToPixel(56f, activity!!).toInt()
                val bottomSheetMinHeight = UIUtils.convertDpToPixel(160f, activity!!).toInt()
                val bottomSheetMaxHeight = (ScreenUtils(activity).height - margin - actionBarHeight)
                // The peek height is the available height minus the minimum sheet height. For
                // example, with a 2000 px screen and helper results of 72, 168 and 480, the
                // maximum is 2000 - 72 - 168 = 1760 and the peek is 1760 - 480 = 1280.
                bottomSheetBehavior.peekHeight = bottomSheetMaxHeight - bottomSheetMinHeight

                //Detail page reveal animation on start
                requireView().findViewById<LinearLayout>(R.id.detailRootLl).post(Runnable() {
                    val v = requireView().findViewById<LinearLayout>(R.id.detailRootLl)
                    MaterialUtil.showRevealFromLeftTop(v, duration = 400L)
                })
                //Toolbar's back button to back prev fragment
                requireView().findViewById<Toolbar>(R.id.toolbar)
                    .setNavigationOnClickListener( object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            navigator.backPop()
                        }
                    })
            }
            else -> {}
        }
    }


    // The PDF opens outside the app; the surgical-guide event is not handled yet
    fun event(orderDetailEvent: OrderDetailEvent) {
        if (orderDetailEvent is OrderDetailEvent.OpenPDFExternal) {
            // The URL string is parsed as is and passed to whichever app handles ACTION_VIEW for
            // it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(orderDetailEvent.pdfUrl)))
        }
    }
}
