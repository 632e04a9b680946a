package com.quanedex.SMProject.Customer.Activities.invoice.bean;

import com.quanedex.SMProject.Customer.bases.BaseListDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of invoice titles of the user.
 */
public class InvoiceListBean extends BaseListDataBean {

    private int total;
    private List<RowsBean> dataList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<RowsBean> dataList) {
        this.dataList = dataList;
    }

    public static class RowsBean implements Serializable {

        private String id;
        private String invoiceType;
        private String invoiceTitle;
        private String taxNumber;
        private String bankName;
        private String bankAccount;
        private String address;
        private String phone;
        private String isDefault;
        /** set by the screen */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
