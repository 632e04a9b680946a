/*
 * Holds the banks as a list of DataBean entries, each pairing a bank code with its display name.
 */
package com.quanedex.SMProject.Customer.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Banks that support automatic payment.
 */
public class BankListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so one bank entry can be passed on by Java serialization without the outer
     * list.
     */
    public static class DataBean implements Serializable {

        private String bankCode;
        private String bankName;

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
    }
}
