/*
 * Request body for binding a person to a house by codes. It carries two phone numbers, a name, the
 * message id and code from the SMS step, and the community, building, unit and house codes. The
 * caller fills every field through setters before the object is serialized.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 门禁平台按编码绑定房产（人脸）：房产手机号、本人手机号、验证码及小区/楼栋/单元/房屋编码。
 */
public class BindFaceToHouseCodeRequest {
    private String phoneNo;
    /**
     * A separate field from phoneNo. Both numbers are sent, and the class does not check that they
     * match.
     */
    private String phoneNoR;
    private String userName;
    /**
     * This should be the value returned by the earlier send-code reply, so the code below can be
     * checked against that message.
     */
    private String messageId;
    private String code;
    /**
     * The four location codes are plain Strings sent without validation. Empty or null ones are
     * passed to the server as they are.
     */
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
