package com.quanedex.SMProject.Customer.Activities.invoice.bean;

/**
 * A changed invoice title.
 */
public class UpdateInvoiceReq {

    private String id;
    private String memberId;
    private String invoiceType;
    private String invoiceTitle;
    private String taxNumber;
    private String bankName;
    private String bankAccount;
    private String address;
    private String phone;
    private String isDefault;

    /** The arguments come in the order the edit screen passes them. */
    public UpdateInvoiceReq(String id, String memberId, String invoiceType, String invoiceTitle, String taxNumber,
                            String bankName, String bankAccount, String address, String phone, String isDefault) {
        this.id = id;
        this.memberId = memberId;
        this.invoiceType = invoiceType;
        this.invoiceTitle = invoiceTitle;
        this.taxNumber = taxNumber;
        this.bankName = bankName;
        this.bankAccount = bankAccount;
        this.address = address;
        this.phone = phone;
        this.isDefault = isDefault;
    }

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
}
