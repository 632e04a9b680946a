package com.quanedex.SMProject.Customer.Activities.invoice.bean;

/**
 * Answer to adding, changing or deleting an invoice title (code 200 is success).
 */
public class InvoiceBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
