package com.quanedex.SMProject.Customer.entities;

/**
 * Answer whose value is a flag string ("1" means yes).
 */
public class BaseBean {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
