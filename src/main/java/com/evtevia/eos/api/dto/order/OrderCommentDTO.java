/*
 * Serializable bean for one order comment: issuer, text, the id of its purchase order, a level and
 * an optional attached file. Values are stored and returned exactly as given.
 */
package com.evtevia.eos.api.dto.order;

import java.io.Serializable;

/**
 * A comment on an order, optionally with a file.
 */
public class OrderCommentDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String issuer;

    private String content;

    /**
     * Links the comment to its order by id only, so no order object travels with it.
     */
    private Long purchaseOrderId;

    /**
     * Boxed and unchecked, so it may be null and no range is enforced here.
     */
    private Integer level;

    /**
     * Nested file record. It is null when the comment has no file.
     */
    private OrderCommentFileDTO orderCommentFile;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public OrderCommentFileDTO getOrderCommentFile() {
        return orderCommentFile;
    }

    public void setOrderCommentFile(OrderCommentFileDTO orderCommentFile) {
        this.orderCommentFile = orderCommentFile;
    }
}
