/*
 * Request body naming a house and its community to list the fee items that can be collected.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 按房屋查询可托收的收费项。
 */
public class SelectFeeItemReq {
    private String houseId;
    private String divideId;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setDivideId(String divideId) {
        this.divideId = divideId;
    }
}
