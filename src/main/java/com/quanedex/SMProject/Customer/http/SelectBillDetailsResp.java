/*
 * Response holder for a bill-details request: a boolean state, a message and a ValueBean of fee
 * items. ValueBean has one String field per fee kind, named with the Chinese fee names, and each
 * field has a plain getter and setter that does no conversion.
 */
package com.quanedex.SMProject.Customer.http;

public class SelectBillDetailsResp {
    private boolean state;
    private String message;
    private ValueBean value;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    /**
     * Amounts are kept as Strings, so a sum or comparison needs parsing first, and a field that is
     * never set stays null.
     */
    public static class ValueBean {
        /**
         * Java allows non-ASCII identifiers. The accessor names embed these field names unchanged,
         * so renaming a field means renaming its getter and setter too.
         */
        private String 临时收费;
        private String 押金;
        private String 车位管理费;
        private String 车位服务费;
        private String 公区电费;
        private String 物业服务费;
        private String 公区水费;
        private String 能耗费;

        public String get临时收费() {
            return 临时收费;
        }

        public void set临时收费(String 临时收费) {
            this.临时收费 = 临时收费;
        }

        public String get押金() {
            return 押金;
        }

        public void set押金(String 押金) {
            this.押金 = 押金;
        }

        public String get车位管理费() {
            return 车位管理费;
        }

        public void set车位管理费(String 车位管理费) {
            this.车位管理费 = 车位管理费;
        }

        public String get车位服务费() {
            return 车位服务费;
        }

        public void set车位服务费(String 车位服务费) {
            this.车位服务费 = 车位服务费;
        }

        public String get公区电费() {
            return 公区电费;
        }

        public void set公区电费(String 公区电费) {
            this.公区电费 = 公区电费;
        }

        public String get物业服务费() {
            return 物业服务费;
        }

        public void set物业服务费(String 物业服务费) {
            this.物业服务费 = 物业服务费;
        }

        public String get公区水费() {
            return 公区水费;
        }

        public void set公区水费(String 公区水费) {
            this.公区水费 = 公区水费;
        }

        public String get能耗费() {
            return 能耗费;
        }

        public void set能耗费(String 能耗费) {
            this.能耗费 = 能耗费;
        }
    }
}
