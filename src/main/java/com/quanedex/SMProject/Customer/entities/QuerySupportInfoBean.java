/*
 * Holds a ValueBean with two read-only flags, one for each QR code kind a project may support.
 * Each flag defaults to false when never assigned.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * Whether a project supports visitor QR codes.
 */
public class QuerySupportInfoBean {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        /**
         * The two flags are independent, so both can be true at once.
         */
        private boolean supportQrCode;
        private boolean supportBelmevelQrCode;

        public boolean isSupportQrCode() {
            return supportQrCode;
        }

        public boolean isSupportBelmevelQrCode() {
            return supportBelmevelQrCode;
        }
    }
}
