/*
 * Describes one management device with the same ten fields as IndoorLIst.Indoor: alias, code,
 * type, gateway, IP address, model, note, room, SIP address and unit. The two classes share no
 * type, so moving values between them means copying each field.
 */
package com.belmevel.sdk.model;

public class Manager {

    public String alias;
    public String devCode;
    public int devType;
    public String gateway;
    public String ipAddr;
    public String model;
    public String note;
    public String roomno;
    public String sipAddr;
    public String unitno;


    @Override
    public String toString() {
        return "Manager{" +
                "alias='" + alias + '\'' +
                ", devCode='" + devCode + '\'' +
                ", devType=" + devType +
                ", gateway='" + gateway + '\'' +
                ", ipAddr='" + ipAddr + '\'' +
                ", model='" + model + '\'' +
                ", note='" + note + '\'' +
                ", roomno='" + roomno + '\'' +
                ", sipAddr='" + sipAddr + '\'' +
                ", unitno='" + unitno + '\'' +
                '}';
    }
}
