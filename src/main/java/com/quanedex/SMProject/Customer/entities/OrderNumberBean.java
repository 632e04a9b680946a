/*
 * Reaching the counts takes four levels: value, data, count, then CountBean. Its five ints give
 * the order counts for payment, delivery, received, comment and refund. Any level left unset is
 * null, so a reader must check each one on the way down.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * Counts of the shop orders of the user per state.
 */
public class OrderNumberBean {

    /**
     * An int status kept as received; this class attaches no meaning to any code value.
     */
    private int code;
    private ValueBean value;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    public static class ValueBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private CountBean count;

            public CountBean getCount() {
                return count;
            }

            public void setCount(CountBean count) {
                this.count = count;
            }

            public static class CountBean {

                /**
                 * Each count defaults to 0, so a count never assigned reads the same as a true
                 * zero.
                 */
                private int payment;
                private int delivery;
                private int received;
                private int comment;
                private int refund;

                public int getPayment() {
                    return payment;
                }

                public int getDelivery() {
                    return delivery;
                }

                public int getReceived() {
                    return received;
                }

                public int getComment() {
                    return comment;
                }

                public int getRefund() {
                    return refund;
                }
            }
        }
    }
}
