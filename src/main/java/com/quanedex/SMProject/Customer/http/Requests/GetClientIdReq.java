/*
 * Request body pairing a mobile number with a house id to look up that house's client and trigger
 * a code.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 获取房产客户并向预留手机号发送验证码。
 */
public class GetClientIdReq {
    private String mobile;
    private String houseId;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
