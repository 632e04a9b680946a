/*
 * Holds one shared password record as a public id plus six private fields, each private field read
 * and written only through its own getter and setter, with no checks, defaults or conversions.
 */
package com.ck.jr_lib.model;

/**
 * A shared temporary door password, kept in the local database (table ShareBean).
 */
public class ShareBean {

    /**
     * Public and without accessors, unlike the other fields, so code reads and assigns it
     * directly.
     */
    public int id;
    private String communityID;
    private String fromTime;
    /**
     * Stored exactly as given: nothing here checks that it is positive or relates it to fromTime.
     */
    private int validTime;
    private String code;
    private String unitno;
    private String roomno;

    public String getCommunityID() {
        return communityID;
    }

    public void setCommunityID(String communityID) {
        this.communityID = communityID;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUnitno() {
        return unitno;
    }

    public void setUnitno(String unitno) {
        this.unitno = unitno;
    }

    public String getRoomno() {
        return roomno;
    }

    public void setRoomno(String roomno) {
        this.roomno = roomno;
    }
}
