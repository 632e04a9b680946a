package com.quanedex.SMProject.Customer.entities;

import java.math.BigDecimal;

/**
 * A meter to top up, as handed to the energy payment screen.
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
    private int meterType;
    private BigDecimal remainder;

    public String getTitle() {
        return title;
    }

    public String getNo() {
        return no;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getDivideId() {
        return divideId;
    }

    public String getDivideName() {
        return divideName;
    }

    public String getFeeItemId() {
        return feeItemId;
    }

    public String getMeterId() {
        return meterId;
    }

    public String getMeterName() {
        return meterName;
    }

    public int getMeterType() {
        return meterType;
    }

    public BigDecimal getRemainder() {
        return remainder;
    }
}
