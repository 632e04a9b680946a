/*
 * Request body for unbinding a house; callers fill the house ID and member ID through setters
 * only.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 解绑房产请求。
 */
public class UnBindHouseReq {
    private String houseId;
    private String memberId;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
