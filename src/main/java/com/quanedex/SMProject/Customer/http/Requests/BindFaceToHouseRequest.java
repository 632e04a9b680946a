package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 门禁平台绑定房产（人脸）请求。
 */
public class BindFaceToHouseRequest {
    private String phoneNo;
    private String phoneNoR;
    private String userName;
    private String messageId;
    private String code;
    private String divideCode;
    private String buildingCode;
    private String unitCode;
    private String houseCode;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoneNoR(String phoneNoR) {
        this.phoneNoR = phoneNoR;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDivideCode(String divideCode) {
        this.divideCode = divideCode;
    }

    public void setBuildingCode(String buildingCode) {
        this.buildingCode = buildingCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }
}
