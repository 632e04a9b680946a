package com.quanedex.SMProject.Customer.Activities.invoice.bean;

/**
 * A changed invoice title.
 */
public class UpdateInvoiceReq extends InvoiceDetailBean {

    /** The arguments come in the order the edit screen passes them. */
    public UpdateInvoiceReq(String id, String memberId, String invoiceType, String invoiceTitle, String taxNumber,
                            String bankName, String bankAccount, String address, String phone, String isDefault) {
        setId(id);
        setMemberId(memberId);
        setInvoiceType(invoiceType);
        setInvoiceTitle(invoiceTitle);
        setTaxNumber(taxNumber);
        setBankName(bankName);
        setBankAccount(bankAccount);
        setAddress(address);
        setPhone(phone);
        setIsDefault(isDefault);
    }
}
