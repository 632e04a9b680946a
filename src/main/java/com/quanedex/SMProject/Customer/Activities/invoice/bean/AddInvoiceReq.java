package com.quanedex.SMProject.Customer.Activities.invoice.bean;

/**
 * A new invoice title.
 */
public class AddInvoiceReq extends InvoiceDetailBean {

    /** The arguments come in the order the add screen passes them. */
    public AddInvoiceReq(String invoiceType, String invoiceTitle, String taxNumber, String phone, String address,
                         String bankName, String bankAccount, String isDefault) {
        setInvoiceType(invoiceType);
        setInvoiceTitle(invoiceTitle);
        setTaxNumber(taxNumber);
        setPhone(phone);
        setAddress(address);
        setBankName(bankName);
        setBankAccount(bankAccount);
        setIsDefault(isDefault);
    }
}
