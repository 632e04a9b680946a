package com.quanedex.SMProject.Customer.Activities.invoice.bean;

/**
 * A new invoice title.
 */
public class AddInvoiceReq {

    private String invoiceType;
    private String invoiceTitle;
    private String taxNumber;
    private String phone;
    private String address;
    private String bankName;
    private String bankAccount;
    private String isDefault;

    /** The arguments come in the order the add screen passes them. */
    public AddInvoiceReq(String invoiceType, String invoiceTitle, String taxNumber, String phone, String address,
                         String bankName, String bankAccount, String isDefault) {
        this.invoiceType = invoiceType;
        this.invoiceTitle = invoiceTitle;
        this.taxNumber = taxNumber;
        this.phone = phone;
        this.address = address;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.isDefault = isDefault;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
