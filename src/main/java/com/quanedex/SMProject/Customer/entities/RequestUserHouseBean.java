/*
 * Carries a memberId and a divideId, both set by the constructor and changeable later through
 * setters, with getters returning them unchanged.
 */
package com.quanedex.SMProject.Customer.entities;

public class RequestUserHouseBean {
    private String memberId;
    private String divideId;

    /**
     * Stores both arguments as given, nulls included; with this constructor declared, the class
     * has no no-argument constructor.
     */
    public RequestUserHouseBean(String memberId, String divideId) {
        this.memberId = memberId;
        this.divideId = divideId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getDivideId() {
        return divideId;
    }

    public void setDivideId(String divideId) {
        this.divideId = divideId;
    }
}
