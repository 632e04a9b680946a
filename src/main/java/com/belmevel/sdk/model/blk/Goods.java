/*
 * Holds two price strings, goodPrice and nowPrice, and a sales count string behind plain
 * accessors, so callers must parse them before comparing or adding. Unlike most neighbouring
 * models, it is not Serializable.
 */
package com.belmevel.sdk.model.blk;

public class Goods {
    private String goodPrice;
    private String nowPrice;
    private String salesNum;

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getSalesNum() {
        return salesNum;
    }

    public void setSalesNum(String salesNum) {
        this.salesNum = salesNum;
    }

}
