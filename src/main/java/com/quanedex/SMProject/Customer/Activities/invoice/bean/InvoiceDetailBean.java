/*
 * A plain invoice-title record that AddInvoiceReq, UpdateInvoiceReq and InvoiceListBean.RowsBean
 * extend, the two requests filling it through its setters. Every field is a String with a getter
 * and a setter and no checks, so any of them may be null. Because it is Serializable, the whole
 * object and its subclasses can be put in an Intent or Bundle.
 */
package com.quanedex.SMProject.Customer.Activities.invoice.bean;

import java.io.Serializable;

/**
 * An invoice title with where the invoice goes.
 */
public class InvoiceDetailBean implements Serializable {

    /**
     * AddInvoiceReq leaves this null; UpdateInvoiceReq takes it as its first argument.
     */
    private String id;
    /**
     * Only UpdateInvoiceReq sets this; a title built by AddInvoiceReq has it null.
     */
    private String memberId;
    /** "1" personal, "2" company */
    private String invoiceType;
    private String invoiceTitle;
    private String taxNumber;
    private String bankName;
    private String bankAccount;
    private String address;
    private String phone;
    /** "1" when it is the default title */
    private String isDefault;
    /**
     * Neither AddInvoiceReq nor UpdateInvoiceReq sets userPhone or userEmail.
     */
    private String userPhone;
    private String userEmail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
