/*
 * Serializable bean holding an address id, postal code and first address line, with no checks on
 * any value; every field is null on a fresh instance.
 */
package com.evtevia.eos.api.dto;

import java.io.Serializable;

/**
 * Postal address of a customer, or an order's bill-to and ship-to.
 */
public class AddressDTO implements Serializable {

    /**
     * Version tag for Java serialization of this class.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private String postalCode;

    private String addressLine1;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }
}
