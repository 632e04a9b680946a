/*
 * A response wrapper of public fields nested three levels deep. Data holds two lists of the same
 * detail type, billDetails and preDetails, and each detail carries its own list of dated
 * sub-amounts. Amounts are primitive floats, so missing values read as 0.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

public class BillHistoryOfflineDetailBean {
    public int errcode;
    public String errmsg;
    public Data data;

    public static class Data {
        public List<BillHistoryOfflineDetail> billDetails;
        public List<BillHistoryOfflineDetail> preDetails;

        public static class BillHistoryOfflineDetail {
            public float amount;
            public String feeItemName;
            public String feeItemId;
            public String parkingId;
            public String parkingName;
            public String invoiceType;
            public int isAdvancePayment;
            public List<Detail> detail;

            public static class Detail {
                public float amount;
                public String startDate;
                public String endDate;
                public String fiscalPeriod;
                public String invoiceType;
            }
        }
    }
}
