/*
 * Holds the reply for the user's app-currency account. The outer bean carries success and message;
 * ValueBean carries the enabled flag, the balance, and an optional record of the next amount due
 * to expire.
 */
package com.quanedex.SMProject.Customer.http;

/**
 * 茂家币账户：是否启用、余额以及最近一笔将到期的记录。
 */
public class QuaneDexJFResp {
    private boolean state;
    private String message;
    private ValueBean value;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public ValueBean getValue() {
        return value;
    }

    /**
     * This is null when the reply has no value, so check state first.
     */
    public static class ValueBean {
        /** 1 为启用 */
        private int enabledFlag;
        /**
         * This is a primitive double, so an absent balance reads as 0.0, not null.
         */
        private double pointBalance;
        /** 没有将到期的茂家币时为 null */
        private LatestExpiredRecordBean latestExpiredRecord;

        public int getEnabledFlag() {
            return enabledFlag;
        }

        public double getPointBalance() {
            return pointBalance;
        }

        public LatestExpiredRecordBean getLatestExpiredRecord() {
            return latestExpiredRecord;
        }

        public static class LatestExpiredRecordBean {
            /** 到期时间，毫秒 */
            private Long endDate;
            /**
             * A boxed amount, which may be null independently of endDate.
             */
            private Double latestExpiredPoint;

            public Long getEndDate() {
                return endDate;
            }

            public Double getLatestExpiredPoint() {
                return latestExpiredPoint;
            }
        }
    }
}
