/*
 * Carries one purchase order as a serializable transfer object: ids, order type and state, money
 * amounts, approval, ERP and shipping details, and nested customer, address, treatment, payment
 * and collection DTOs. Fields start from defaults, so a new instance is in state Created after
 * event Compose, priced in USD, with every amount at zero and every flag false. Setters store
 * values as given, and collection getters hand back the stored set or list itself. The is* helpers
 * derive a category from the order type together with the treatment's type. Equality and hashing
 * rest on the id alone.
 */
package com.evtevia.eos.api.dto;

import androidx.annotation.Size;

import com.evtevia.eos.api.dto.customer.CustomerDTO;
import com.evtevia.eos.api.dto.order.OrderAttributeDTO;
import com.evtevia.eos.api.dto.order.OrderCommentDTO;
import com.evtevia.eos.api.dto.order.OrderItemDTO;
import com.evtevia.eos.api.dto.order.OrderNoteDTO;
import com.evtevia.eos.api.dto.order.OrderPaymentDTO;
import com.evtevia.eos.api.dto.treatment.TreatmentDTO;
import com.evtevia.eos.define.DeliveryOption;
import com.evtevia.eos.define.OrderEvent;
import com.evtevia.eos.define.OrderState;
import com.evtevia.eos.define.OrderType;
import com.evtevia.eos.define.TreatmentType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.Instant;

public class PurchaseOrderDTO extends AbstractAuditingEntityDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Identity used by equals and hashCode; it stays null until assigned, and while null the
     * instance equals only itself.
     */
    private Long id;

    private Long originalOrderId;

    @NotNull
    private OrderType orderType;

    /**
     * A freshly built order starts at state Created with last event Compose; the two fields are
     * set independently and nothing here keeps them in step.
     */
    private OrderState currentState = OrderState.Created;

    private OrderEvent lastEvent = OrderEvent.Compose;

    /**
     * Three-letter currency code, defaulting to "USD"; the size annotation pins the length to
     * exactly 3.
     */
    @NotNull
    @Size(min = 3, max = 3)
    private String currency = "USD";

    /**
     * Amounts are boxed Doubles starting at 0.0. Nothing here computes totalAmount from
     * supplyAmount, tax and shippingCharge, so the four agree only if callers set them that way.
     */
    @NotNull
    private Double supplyAmount = 0.0;

    @NotNull
    private Double tax = 0.0;

    @NotNull
    private Double shippingCharge = 0.0;

    @NotNull
    private Double totalAmount = 0.0;

    /**
     * Boxed flag, so setPaid(null) is accepted and isPaid then returns null.
     */
    @NotNull
    private Boolean paid = false;

    /**
     * Approval flag, approver and approval time are separate fields; setting one does not fill in
     * or clear the others.
     */
    private Boolean approved = false;

    private String approvedBy;

    private Instant approvedDate;

    /**
     * ERP order number, limited to at most 50 characters by its annotation.
     */
    @Size(max = 50)
    private String erpOrderNo;

    private Integer erpOrderCount = 0;

    /**
     * Shipping defaults to StandardOvernight unless a caller picks another option.
     */
    private DeliveryOption deliveryOption = DeliveryOption.StandardOvernight;

    private String shippedBy;

    private Long shipperId;

    private String trackingNo;

    private String empNo;

    private Long companyId;

    /**
     * Attributes and items sit in hash sets, so elements equal by their own equals collapse into
     * one. Comments and notes sit in lists, which keep insertion order and duplicates. All four
     * start empty rather than null, but their setters accept any value, null included.
     */
    private Set<OrderAttributeDTO> orderAttributes = new HashSet<>();

    private List<OrderCommentDTO> orderComments = new ArrayList<>();

    private List<OrderNoteDTO> orderNotes = new ArrayList<>();

    private Set<OrderItemDTO> orderItems = new HashSet<>();

    /**
     * May be null. The is* helpers read its type whenever orderType is MTO, so an MTO order needs
     * a treatment before they are called.
     */
    private TreatmentDTO treatment;

    private OrderPaymentDTO orderPayment;

    private CustomerDTO customer;

    private AddressDTO billTo;

    private AddressDTO shipTo;

    /**
     * These flags are stored apart from the collections; filling orderComments or orderNotes does
     * not change hasComments or hasNotes.
     */
    @NotNull
    private Boolean hasFiles = false;

    @NotNull
    private Boolean hasComments = false;

    @NotNull
    private Boolean hasNotes = false;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOriginalOrderId() {
        return originalOrderId;
    }

    public void setOriginalOrderId(Long originalOrderId) {
        this.originalOrderId = originalOrderId;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public OrderState getCurrentState() {
        return currentState;
    }

    public void setCurrentState(OrderState currentState) {
        this.currentState = currentState;
    }

    public OrderEvent getLastEvent() {
        return lastEvent;
    }

    public void setLastEvent(OrderEvent lastEvent) {
        this.lastEvent = lastEvent;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getSupplyAmount() {
        return supplyAmount;
    }

    public void setSupplyAmount(Double supplyAmount) {
        this.supplyAmount = supplyAmount;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(Double shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Boolean isPaid() {
        return paid;
    }

    public void setPaid(Boolean paid) {
        this.paid = paid;
    }

    public Boolean isApproved() {
        return approved;
    }

    public void setApproved(Boolean approved) {
        this.approved = approved;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public Instant getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(Instant approvedDate) {
        this.approvedDate = approvedDate;
    }

    public String getErpOrderNo() {
        return erpOrderNo;
    }

    public void setErpOrderNo(String erpOrderNo) {
        this.erpOrderNo = erpOrderNo;
    }

    public Integer getErpOrderCount() {
        return erpOrderCount;
    }

    public void setErpOrderCount(Integer erpOrderCount) {
        this.erpOrderCount = erpOrderCount;
    }

    public DeliveryOption getDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(DeliveryOption deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public String getShippedBy() {
        return shippedBy;
    }

    public void setShippedBy(String shippedBy) {
        this.shippedBy = shippedBy;
    }

    public Long getShipperId() {
        return shipperId;
    }

    public void setShipperId(Long shipperId) {
        this.shipperId = shipperId;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public String getEmpNo() {
        return empNo;
    }

    public void setEmpNo(String empNo) {
        this.empNo = empNo;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns the stored set, not a copy, so adding to or removing from it changes this DTO.
     */
    public Set<OrderAttributeDTO> getOrderAttributes() {
        return orderAttributes;
    }

    public void setOrderAttributes(Set<OrderAttributeDTO> orderAttributes) {
        this.orderAttributes = orderAttributes;
    }

    public List<OrderCommentDTO> getOrderComments() {
        return orderComments;
    }

    public void setOrderComments(List<OrderCommentDTO> orderComments) {
        this.orderComments = orderComments;
    }

    public List<OrderNoteDTO> getOrderNotes() {
        return orderNotes;
    }

    public void setOrderNotes(List<OrderNoteDTO> orderNotes) {
        this.orderNotes = orderNotes;
    }

    public Set<OrderItemDTO> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(Set<OrderItemDTO> orderItems) {
        this.orderItems = orderItems;
    }

    public TreatmentDTO getTreatment() {
        return treatment;
    }

    public void setTreatment(TreatmentDTO treatment) {
        this.treatment = treatment;
    }

    public OrderPaymentDTO getOrderPayment() {
        return orderPayment;
    }

    public void setOrderPayment(OrderPaymentDTO orderPayment) {
        this.orderPayment = orderPayment;
    }

    public CustomerDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
    }

    public AddressDTO getBillTo() {
        return billTo;
    }

    public void setBillTo(AddressDTO billTo) {
        this.billTo = billTo;
    }

    public AddressDTO getShipTo() {
        return shipTo;
    }

    public void setShipTo(AddressDTO shipTo) {
        this.shipTo = shipTo;
    }

    public Boolean getHasFiles() {
        return hasFiles;
    }

    public void setHasFiles(Boolean hasFiles) {
        this.hasFiles = hasFiles;
    }

    public Boolean getHasComments() {
        return hasComments;
    }

    public void setHasComments(Boolean hasComments) {
        this.hasComments = hasComments;
    }

    public Boolean getHasNotes() {
        return hasNotes;
    }

    public void setHasNotes(Boolean hasNotes) {
        this.hasNotes = hasNotes;
    }

    /**
     * The && short-circuits, so the treatment is read only when orderType is MTO. A non-MTO order
     * gives FALSE even with no treatment, and an MTO order with a Denture treatment also gives
     * FALSE. The result is always one of the two Boolean constants, never null.
     */
    public Boolean isOrthodontic() {
        return getOrderType() == OrderType.MTO && getTreatment().getType() == TreatmentType.Orthodontic ?
            Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Same test as isOrthodontic, matching TreatmentType.Prosthesis instead.
     */
    public Boolean isProsthesis() {
        return getOrderType() == OrderType.MTO && getTreatment().getType() == TreatmentType.Prosthesis ?
            Boolean.TRUE : Boolean.FALSE;
    }

    public Boolean isDenture() {
        return getOrderType() == OrderType.MTO && getTreatment().getType() == TreatmentType.Denture ?
            Boolean.TRUE : Boolean.FALSE;
    }

    public Boolean isOverDenture() {
        return getOrderType() == OrderType.MTO && getTreatment().getType() == TreatmentType.OverDenture ?
            Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Same MTO-then-treatment test, matching SurgicalGuide; the six helpers are mutually exclusive
     * for one treatment type.
     */
    public Boolean isSurgicalGuide() {
        return getOrderType() == OrderType.MTO && getTreatment().getType() == TreatmentType.SurgicalGuide ?
            Boolean.TRUE : Boolean.FALSE;
    }

    public Boolean isCustomFit() {
        return getOrderType() == OrderType.MTO && getTreatment().getType() == TreatmentType.CustomFit ?
            Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * Exact class comparison means a subclass instance never equals a plain PurchaseOrderDTO. Two
     * distinct instances are equal only when both ids are non-null and equal: ids 7 and 7 match,
     * while null and null do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PurchaseOrderDTO purchaseOrderDTO = (PurchaseOrderDTO) o;
        return purchaseOrderDTO.getId() != null && getId() != null &&
            Objects.equals(getId(), purchaseOrderDTO.getId());
    }

    /**
     * Objects.hashCode gives 0 for a null id, so every unsaved order hashes to 0, which stays
     * consistent with equals. Changing the id of an order already held in a hash set or map moves
     * its hash and strands the entry.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}
