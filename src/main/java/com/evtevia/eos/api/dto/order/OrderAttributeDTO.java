/*
 * Serializable bean holding only an id, which is null until setId is called.
 */
package com.evtevia.eos.api.dto.order;

import java.io.Serializable;

/**
 * An attribute of an order.
 */
public class OrderAttributeDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
