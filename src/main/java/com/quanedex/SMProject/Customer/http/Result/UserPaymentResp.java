/*
 * Fee items a house can prepay, listed as entries with an ID, a name and a public feeAttribute
 * string that classifies the item.
 */
package com.quanedex.SMProject.Customer.http.Result;

import java.util.List;

/**
 * 房屋可预缴的收费项。
 */
public class UserPaymentResp {
    private List<data> list;

    public List<data> getList() {
        return list;
    }

    public static class data {
        private String feeItemId;
        private String feeItemName;
        /** "2" 车位类，"4" 其它 */
        public String feeAttribute;

        public String getFeeItemId() {
            return feeItemId;
        }

        public String getFeeItemName() {
            return feeItemName;
        }
    }
}
