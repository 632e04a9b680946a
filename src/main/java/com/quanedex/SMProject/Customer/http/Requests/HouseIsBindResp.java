/*
 * Despite the Resp suffix, this is a request body sending only a house id.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 查询房屋是否已签约托收的请求体。
 */
public class HouseIsBindResp {
    private String houseId;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
