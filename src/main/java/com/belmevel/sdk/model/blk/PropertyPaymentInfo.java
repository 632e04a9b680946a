/*
 * Holds one owed-payment line: owed year, month and money, a second money string, a detail string
 * and a checked flag, each passed through a plain setter and getter.
 */
package com.belmevel.sdk.model.blk;

import java.io.Serializable;

public class PropertyPaymentInfo implements Serializable {

    private String oweyears;
    private String owemonth;
    private String owemoney;
    private String oweymoney;
    /**
     * A single String here, whereas PayHistoryListInfo keeps its owed details as a list of
     * objects. Any conversion between the two forms happens in callers.
     */
    private String owedetail;
    /**
     * Starts unchecked. getIsCheck returns it as a primitive, so it is never null.
     */
    private boolean isCheck=false;

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setOweyears(String oweyears) {
        this.oweyears = oweyears;
    }

    public String getOweyears() {
        return oweyears;
    }

    public void setOwemonth(String owemonth) {
        this.owemonth = owemonth;
    }

    public String getOwemonth() {
        return owemonth;
    }

    public void setOwemoney(String owemoney) {
        this.owemoney = owemoney;
    }

    public String getOwemoney() {
        return owemoney;
    }

    public void setOweymoney(String oweymoney) {
        this.oweymoney = oweymoney;
    }

    public String getOweymoney() {
        return oweymoney;
    }

    public void setOwedetail(String owedetail) {
        this.owedetail = owedetail;
    }

    public String getOwedetail() {
        return owedetail;
    }
}
