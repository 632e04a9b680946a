/*
 * Carries one household member to be added to a house: house id, name, mobile, ID card number, the
 * card's front and reverse values, and two relation fields.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * A household member to add to a house.
 */
public class AddHouseholeBean {

    /**
     * Every field starts as null and stays so unless its setter is called; the class offers no
     * getters.
     */
    private String houseId;
    private String fullName;
    private String mobile;
    private String idCard;
    private String idCardFront;
    private String idCardReverse;
    private String relation;
    private String customerRelationShip;

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardReverse(String idCardReverse) {
        this.idCardReverse = idCardReverse;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setCustomerRelationShip(String customerRelationShip) {
        this.customerRelationShip = customerRelationShip;
    }
}
