package com.quanedex.SMProject.Customer.entities;

/**
 * A household member to add to a house.
 */
public class AddHouseholeBean {

    private String houseId;
    private String fullName;
    private String mobile;
    private String idCard;
    private String idCardFront;
    private String idCardReverse;
    private String relation;
    private String customerRelationShip;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardReverse() {
        return idCardReverse;
    }

    public void setIdCardReverse(String idCardReverse) {
        this.idCardReverse = idCardReverse;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getCustomerRelationShip() {
        return customerRelationShip;
    }

    public void setCustomerRelationShip(String customerRelationShip) {
        this.customerRelationShip = customerRelationShip;
    }
}
