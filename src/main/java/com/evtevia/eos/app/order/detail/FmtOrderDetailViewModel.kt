/*
 * Holds the order detail screen's data as LiveData and builds display text from it. One init
 * overload stores a PurchaseOrderDTO, publishes its current order state and InitView, and turns
 * its comments into CommentVM items; the other sets only the order state and InitView. The text
 * helpers read the stored order, so they depend on the first init having run and otherwise fall
 * back or see null. Requests to open PDFs go out once each through a SingleLiveEvent.
 */
package com.evtevia.eos.app.order.detail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.api.vm.CommentVM
import com.evtevia.eos.app.order.list.OrderRepository
import com.evtevia.eos.app.pdf.dto.PdfEditorVM
import com.evtevia.eos.base.BaseViewModel
import com.evtevia.eos.define.OrderState
import com.evtevia.eos.util.mvvm.SingleLiveEvent
import java.util.Locale
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

class FmtOrderDetailViewModel(
    val handle: SavedStateHandle,
    val context: Context,
    val orderRepository: OrderRepository
) : BaseViewModel() {

    /**
     * Only InitView is ever set by this class.
     */
    private val _state = MutableLiveData<OrderDetailState>()
    val state: LiveData<OrderDetailState> get() = _state

    // Event
    private val _event = SingleLiveEvent<OrderDetailEvent>()
    val event: LiveData<OrderDetailEvent> get() = _event

    private val _orderState = SingleLiveEvent<OrderState>()
    val orderState: LiveData<OrderState> get() = _orderState

    // Entity
    private val _purchaseOrderDTO = MutableLiveData<PurchaseOrderDTO>()
    val purchaseOrderDTO: LiveData<PurchaseOrderDTO> get() = _purchaseOrderDTO

    //Comment list
    private val _commentVMs = MutableLiveData<List<CommentVM>>()
    val commentVMs: LiveData<List<CommentVM>> get() = _commentVMs

    // initialized view with data
    fun init(purchaseOrderDTO: PurchaseOrderDTO) {
        // init data
        _purchaseOrderDTO.value = purchaseOrderDTO
        // Order state is set before InitView, so an observer reacting to InitView can already read
        // it.
        _orderState.value = purchaseOrderDTO.currentState
        _state.value = OrderDetailState.InitView()
        //display Comment from orderComment
        _commentVMs.value = purchaseOrderDTO.orderComments?.map {
            CommentVM(name = it.issuer, comment = it.content, date = " date [x] ")
        }
    }

    // initialized view with the order state only; orderId is not used
    fun init(orderId: Long, orderState: OrderState) {
        _orderState.value = orderState
        _state.value = OrderDetailState.InitView()
    }

    // Medical records [Remarks]
    fun remark(): String {
        // Falls back to "-" when no order is stored, the order has no treatment, or the remark is
        // null.
        return purchaseOrderDTO.value?.treatment?.remark ?: "-"
    }

    // Order no format
    fun orderNoFormat(): String {
        // A missing order is interpolated as the text null.
        return "orderNo : ${purchaseOrderDTO.value?.id}  |"
    }

    // Format date of birth
    fun treatmentBirthDate(): String {
        val dateTimeFormatter =
            DateTimeFormatter.ofPattern("MM/dd/yyyy").withLocale(Locale.getDefault())
                .withZone(ZoneId.systemDefault())
        // If birthDate is an instant, withZone converts it to the device zone before the fields
        // are read, so the printed day depends on that zone.
        return dateTimeFormatter.format(purchaseOrderDTO.value?.treatment?.birthDate)
    }

    //Customer name
    fun customerContactName(): LiveData<String> {
        // Each call returns a new mapped LiveData that emits only once _purchaseOrderDTO holds a
        // value.
        return Transformations.map(_purchaseOrderDTO) {
            "영업사원 ${it.customer.contactName}"
        }
    }

    // Customer Address
    fun customerAddress(): LiveData<String> {
        return Transformations.map(_purchaseOrderDTO) {
            // Only the first address is used, e.g. postal code 12345 and line Main St give
            // "[12345] Main St"; an empty list gives "-".
            if (it.customer.addresses.size > 0) {
                "[" + (it.customer.addresses?.first()?.postalCode) + "] " +
                        (it.customer.addresses?.first()?.addressLine1)
            } else {
                "-"
            }
        }
    }

    fun openPDFExternal() {
        // The authorization is sent empty, so the receiver gets only the URL.
        _event.value =
            OrderDetailEvent.OpenPDFExternal("https://pspdfkit.com/downloads/case-study-box.pdf", "")
    }

    fun openPDFOfSurgicalGuide(purchaseOrderDTO: PurchaseOrderDTO, pdfEditorVM: PdfEditorVM) {
        // Forwards the given order, not the one stored by init.
        _event.value = OrderDetailEvent.OpenPDFOfSurgicalGuide(purchaseOrderDTO, pdfEditorVM)
    }
}
