/*
 * Invoice titles bound to the user, wrapped with a success flag and a message. Each TicketHeader
 * carries an invoice ID and a title. The title has both a getter and a setter; the ID has only a
 * setter.
 */
package com.quanedex.SMProject.Customer.http;

import java.util.List;

/**
 * 用户绑定的发票抬头列表。
 */
public class TicketHeaderListBean {
    private boolean state;
    private String message;
    private List<TicketHeader> value;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<TicketHeader> getValue() {
        return value;
    }

    public static class TicketHeader {
        private String invoiceId;
        private String invoiceTitle;

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }
    }
}
