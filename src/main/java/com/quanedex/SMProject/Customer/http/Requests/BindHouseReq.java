/*
 * Request body for binding a member to a house, using an SMS message id and verification code plus
 * relation, ID card and mobile.
 */
package com.quanedex.SMProject.Customer.http.Requests;

/**
 * 绑定房产请求。
 */
public class BindHouseReq {
    private String memberId;
    private String houseId;
    /**
     * Pairs with verCode: the id identifies the sent message, and verCode is the code the user
     * typed.
     */
    private String messageId;
    private String verCode;
    /**
     * Free text with no check here. Whatever the caller sets is sent unchanged.
     */
    private String relation;
    private String idCard;
    private String mobile;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
