/*
 * Gson fills these fields from a JSON object keyed by store name, one Boolean flag per store. A
 * key missing from the JSON leaves its field null. MarketUtils reads every flag it checks as a
 * plain boolean, so a null there throws NullPointerException.
 */
package com.netease.nim.demo.common.bean;

import com.google.gson.annotations.SerializedName;

public class MarketBean {

    /**
     * The key "360" starts with a digit and cannot be a Java field name, so the mapping sets the
     * JSON name apart from the field.
     */
    @SerializedName("360")
    private Boolean qh360;
    @SerializedName("HUAWEI")
    private Boolean huawei;
    @SerializedName("VIVO")
    private Boolean vivo;
    @SerializedName("OPPO")
    private Boolean oppo;
    @SerializedName("XIAOMI")
    private Boolean xiaomi;
    @SerializedName("TENCENT")
    private Boolean tencent;
    @SerializedName("ANZHI")
    private Boolean anzhi;

    /**
     * Each getter returns the boxed value unchanged, and each setter stores it, so null is kept as
     * null.
     */
    public Boolean getQh360() {
        return qh360;
    }

    public void setQh360(Boolean qh360) {
        this.qh360 = qh360;
    }

    public Boolean gethUAWEI() {
        return huawei;
    }

    public void sethUAWEI(Boolean huawei) {
        this.huawei = huawei;
    }

    public Boolean getvIVO() {
        return vivo;
    }

    public void setvIVO(Boolean vivo) {
        this.vivo = vivo;
    }

    public Boolean getoPPO() {
        return oppo;
    }

    public void setoPPO(Boolean oppo) {
        this.oppo = oppo;
    }

    public Boolean getxIAOMI() {
        return xiaomi;
    }

    public void setxIAOMI(Boolean xiaomi) {
        this.xiaomi = xiaomi;
    }

    public Boolean gettENCENT() {
        return tencent;
    }

    public void settENCENT(Boolean tencent) {
        this.tencent = tencent;
    }

    public Boolean getaNZHI() {
        return anzhi;
    }

    public void setaNZHI(Boolean anzhi) {
        this.anzhi = anzhi;
    }

}
