/*
 * Carries one meter to top up over to the energy payment screen. It gives the house and divide the
 * meter belongs to, the fee item charged, and the meter's id, name and type. It also holds the
 * meter's remaining balance, a title and a number. Every field has a public getter and setter
 * pair. Setter-based filling needs that, since a field without a setter would stay at its default.
 */
package com.quanedex.SMProject.Customer.entities;

import java.math.BigDecimal;

/**
 * A meter to top up, as handed to the energy payment screen (fastjson fills it through the setters).
 */
public class EnergyPayBean {

    private String title;
    private String no;
    private String houseId;
    private String houseName;
    private String divideId;
    private String divideName;
    private String feeItemId;
    private String meterId;
    private String meterName;
    /**
     * An int, so a missing value reads as 0.
     */
    private int meterType;
    /**
     * BigDecimal keeps the amount exact in decimal, unlike a double. Compare values with
     * compareTo, because equals also checks scale, so 2.0 and 2.00 are not equal.
     */
    private BigDecimal remainder;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getDivideId() {
        return divideId;
    }

    public void setDivideId(String divideId) {
        this.divideId = divideId;
    }

    public String getDivideName() {
        return divideName;
    }

    public void setDivideName(String divideName) {
        this.divideName = divideName;
    }

    public String getFeeItemId() {
        return feeItemId;
    }

    public void setFeeItemId(String feeItemId) {
        this.feeItemId = feeItemId;
    }

    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }

    public String getMeterName() {
        return meterName;
    }

    public void setMeterName(String meterName) {
        this.meterName = meterName;
    }

    public int getMeterType() {
        return meterType;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
    }

    public BigDecimal getRemainder() {
        return remainder;
    }

    public void setRemainder(BigDecimal remainder) {
        this.remainder = remainder;
    }
}
