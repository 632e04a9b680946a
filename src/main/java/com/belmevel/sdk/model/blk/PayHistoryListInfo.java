/*
 * Models one payment history entry: a house name, a pay status, owed year, month and money
 * strings, and a list of OweDetail rows that each carry an item fee, name and id. All accessors
 * store or return fields as given, so amounts stay unparsed strings and nothing checks that the
 * detail fees add up to the totals. Both classes are Serializable, so an entry and its rows can be
 * serialized together.
 */
package com.belmevel.sdk.model.blk;

import java.io.Serializable;
import java.util.List;

public class PayHistoryListInfo implements Serializable {

    private String houseName;
    private String paystatus;
    private String oweyears;
    private String owemonth;
    private String owemoney;
    /**
     * Null until setOweDetail is called. The setter keeps the caller's list itself and the getter
     * returns that same list, so changes made through either reference show up here. Serializing
     * also needs the list implementation to be serializable.
     */
    private List<OweDetail> oweDetail;
    /**
     * Stored independently of owemoney; neither value is computed from the other.
     */
    private String oweymoney;


    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getOweyears() {
        return oweyears;
    }

    public void setOweyears(String oweyears) {
        this.oweyears = oweyears;
    }

    public String getOwemonth() {
        return owemonth;
    }

    public void setOwemonth(String owemonth) {
        this.owemonth = owemonth;
    }

    public String getOwemoney() {
        return owemoney;
    }

    public void setOwemoney(String owemoney) {
        this.owemoney = owemoney;
    }

    public List<OweDetail> getOweDetail() {
        return oweDetail;
    }

    public void setOweDetail(List<OweDetail> oweDetail) {
        this.oweDetail = oweDetail;
    }

    public String getOweymoney() {
        return oweymoney;
    }

    public void setOweymoney(String oweymoney) {
        this.oweymoney = oweymoney;
    }

    /**
     * Static, so a row holds no reference to an enclosing PayHistoryListInfo and can be created on
     * its own.
     */
    public static class OweDetail implements Serializable {

        private String itemFee;
        private String itemName;
        private String itemId;


        public String getItemFee() {
            return itemFee;
        }

        public void setItemFee(String itemFee) {
            this.itemFee = itemFee;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }
    }

}
