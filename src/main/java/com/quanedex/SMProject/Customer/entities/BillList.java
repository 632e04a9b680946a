package com.quanedex.SMProject.Customer.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Bills of a house, one entry per fee item. Fields are public and read directly.
 */
public class BillList {

    public List<BillDetail> data;

    public static class BillDetail implements Serializable {

        public String feeItemId;
        public String feeItemName;
        public int chargeTypeCode;
        public String arrearsAmount;
        public String parkingId;
        /** 1 when the item is paid in advance by periods (see details) */
        public int isAdvancePayment;
        public List<BillDetailPeriod> details;
        /** set by the screen, not by the server */
        public boolean isSelected;
        /** set by the screen, not by the server */
        public boolean expand;

        public static class BillDetailPeriod implements Serializable {

            public int month;
            public String amount;
            public boolean isSelected;
        }
    }
}
