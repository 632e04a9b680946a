/*
 * Bill-details response read straight from public fields: a state flag, a message and a Value.
 * Value carries payment totals and codes plus two Detail trees, billDetails and preDetails. Each
 * tree nests an amount, PayInfoDetail groups and their Charge rows.
 */
package com.quanedex.SMProject.Customer.http;

import java.util.List;

public class BillDetailsRespV2 {
    public Value value;
    public boolean state;
    public String message;

    public static class Value {
        /**
         * Amounts are float, so for example 2.16 is stored approximately; round before display.
         */
        public float pointAccount;
        public int id;
        public String invoiceType;
        public float payAmount;
        public Detail billDetails;
        public int payStatus;
        public int isUsePoint;
        public int payMethod;
        public Detail preDetails;

        public static class Detail {
            public float amount;
            public List<PayInfoDetail> payInfoDetailList;

            public static class PayInfoDetail {
                public float amount;
                public String invoiceType;
                public String chargeDesc;
                public String chargeParkingName;
                public List<Charge> chargeList;

                public static class Charge {
                    public int id;
                    public int paymentId;
                    public String invoiceType;
                    public String chargeEndDate;
                    /**
                     * Boxed Float, unlike the other amounts, so a missing value can be null and
                     * unboxing it throws.
                     */
                    public Float chargeAmount;
                    public String chargeTypeName;
                    public String chargeDesc;
                    public String chargeCostDate;
                    public String chargeStartDate;
                    public String chargeTypeCode;
                    public String costTypeName;
                }
            }
        }
    }
}
