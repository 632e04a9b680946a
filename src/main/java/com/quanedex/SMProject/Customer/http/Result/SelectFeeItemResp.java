/*
 * Fee items a house can put on bank collection, grouped by fee type under data into value2, value4
 * and value7. Each group holds a feeItems list. All fields are read-only except choosed, which the
 * client toggles to track its own selection.
 */
package com.quanedex.SMProject.Customer.http.Result;

import java.util.List;

/**
 * 房屋可托收的收费项，按收费类型 2、4、7 分组。
 */
public class SelectFeeItemResp {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each of the three groups can be absent independently, so callers check each value bean on
     * its own.
     */
    public static class DataBean {
        private ValueBean value2;
        private ValueBean value4;
        private ValueBean value7;

        public ValueBean getValue2() {
            return value2;
        }

        public ValueBean getValue4() {
            return value4;
        }

        public ValueBean getValue7() {
            return value7;
        }
    }

    public static class ValueBean {
        private List<FeeItemsBean> feeItems;

        public List<FeeItemsBean> getFeeItems() {
            return feeItems;
        }
    }

    /**
     * One collectable fee item: id and feeItemId are separate strings, and feeItemName is the
     * label shown.
     */
    public static class FeeItemsBean {
        private String id;
        private String feeItemId;
        private String feeItemName;
        /** 界面上是否勾选，不来自服务端 */
        private boolean choosed;

        public String getId() {
            return id;
        }

        public String getFeeItemId() {
            return feeItemId;
        }

        public String getFeeItemName() {
            return feeItemName;
        }

        /**
         * Boolean getter named getChoosed, not isChoosed. It is false by field default until
         * setChoosed changes it.
         */
        public boolean getChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
