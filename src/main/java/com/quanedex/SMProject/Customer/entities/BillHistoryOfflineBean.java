/*
 * A response wrapper of public fields: errcode and errmsg beside a data object holding a total and
 * a detail list of payments. The amount field is a boxed Float, so it can be null.
 */
package com.quanedex.SMProject.Customer.entities;

import java.util.List;

public class BillHistoryOfflineBean {
    public int errcode;
    public String errmsg;
    public BillHistoryOfflineData data;

    public static class BillHistoryOfflineData {
        public int total;
        public List<BillHistoryOffline> detail;

        public static class BillHistoryOffline {
            public Float amount;
            public String payDateTime;
            public String payMode;
            public String payText;
            public String payBehaviorId;
        }
    }
}
