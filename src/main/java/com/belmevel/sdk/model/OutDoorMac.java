/*
 * Links a device code to a bleMac string for one unit and room, under a numeric id.
 */
package com.belmevel.sdk.model;

public class OutDoorMac {

    public int id;
    /**
     * unitNo and roomNo are camel case here, unlike unitno and roomno in OutDoor and Room.
     */
    public String unitNo;
    public String roomNo;
    public String bleMac;
    public String devCode;

    @Override
    public String toString() {
        return "OutDoorMac{" +
                "id=" + id +
                ", unitNo='" + unitNo + '\'' +
                ", roomNo='" + roomNo + '\'' +
                ", bleMac='" + bleMac + '\'' +
                ", devCode='" + devCode + '\'' +
                '}';
    }
}
