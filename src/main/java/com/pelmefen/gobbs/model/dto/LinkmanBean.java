/*
 * Pairs a contact name with a phone number, both fixed in the constructor. Only the number has a
 * getter.
 */
package com.pelmefen.gobbs.model.dto;

import java.io.Serializable;

/**
 * A phone contact: name and number.
 */
public class LinkmanBean implements Serializable {
    private String name;
    private String phone;

    public LinkmanBean(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
