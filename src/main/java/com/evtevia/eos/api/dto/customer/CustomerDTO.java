/*
 * Serializable bean for a customer: id, name, primary phone, contact name and a list of
 * AddressDTO. Each accessor reads or writes its field directly, with no validation or copying.
 */
package com.evtevia.eos.api.dto.customer;

import com.evtevia.eos.api.dto.AddressDTO;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The customer (clinic or hospital) an order is placed for.
 */
public class CustomerDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String name;

    private String primaryPhone;

    private String contactName;

    /**
     * Starts as an empty list, so a fresh instance never returns null from getAddresses, but
     * setAddresses stores whatever it is given, null included. The getter hands out the live list,
     * so a caller that adds to it changes this object.
     */
    private List<AddressDTO> addresses = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrimaryPhone() {
        return primaryPhone;
    }

    public void setPrimaryPhone(String primaryPhone) {
        this.primaryPhone = primaryPhone;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public List<AddressDTO> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AddressDTO> addresses) {
        this.addresses = addresses;
    }
}
