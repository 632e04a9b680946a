/*
 * Describes one outdoor device: alias, numeric type and id, gateway, IP address, a lastUpdated
 * value, model, note, room, SIP address, unit and device code.
 */
package com.belmevel.sdk.model;

public class OutDoor {

    public String alias;
    public int devType;
    public String gateway;
    public int id;
    public String ipAddr;
    public String lastUpdated;
    public String model;
    public String note;
    public String roomno;
    public String sipAddr;
    public String unitno;
    public String devCode;

    /**
     * The flag defaults to false and toString leaves it out, so printed output never shows it.
     */
    public boolean isBlueType;

    @Override
    public String toString() {
        return "OutDoor{" +
                "alias='" + alias + '\'' +
                ", devType=" + devType +
                ", gateway='" + gateway + '\'' +
                ", id=" + id +
                ", ipAddr='" + ipAddr + '\'' +
                ", lastUpdated='" + lastUpdated + '\'' +
                ", model='" + model + '\'' +
                ", note='" + note + '\'' +
                ", roomno='" + roomno + '\'' +
                ", sipAddr='" + sipAddr + '\'' +
                ", unitno='" + unitno + '\'' +
                ", devCode='" + devCode + '\'' +
                '}';
    }
}
