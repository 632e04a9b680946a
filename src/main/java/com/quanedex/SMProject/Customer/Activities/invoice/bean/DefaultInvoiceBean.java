/*
 * Answer wrapper: state and message are read-only, while value has a setter so a caller can
 * replace the title.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.bean;

/**
 * The default invoice title of the user, in value.
 */
public class DefaultInvoiceBean {

    private boolean state;
    private String message;
    private InvoiceDetailBean value;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public InvoiceDetailBean getValue() {
        return value;
    }

    public void setValue(InvoiceDetailBean value) {
        this.value = value;
    }
}
