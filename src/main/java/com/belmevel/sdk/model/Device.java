/*
 * Holds one device's type, note, unit number, device code, SIP address and zone code as private
 * fields behind plain getters and setters. The usual entry point is objectFromData, which builds a
 * Device from JSON text. The getters and setters then read or change the parsed values, and
 * toString prints all six fields.
 */
package com.belmevel.sdk.model;

import com.google.gson.Gson;

public class Device {

    /**
     * The private field names double as the JSON keys that Gson matches in objectFromData, so
     * renaming a field makes that key drop out on parse.
     */
    private int devType;
    private String note;
    private String unitno;
    private String devCode;
    private String sipAddr;
    private String zoneCode;

    /**
     * Creates a fresh Gson instance on each call and parses a JSON object into a Device. A null
     * string yields null, and malformed JSON throws a JsonSyntaxException, so callers must be
     * ready for both.
     */
    public static Device objectFromData(String str) {

        return new Gson().fromJson(str, Device.class);
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUnitno() {
        return unitno;
    }

    public void setUnitno(String unitno) {
        this.unitno = unitno;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }

    public String getSipAddr() {
        return sipAddr;
    }

    public void setSipAddr(String sipAddr) {
        this.sipAddr = sipAddr;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    @Override
    public String toString() {
        return "Device{" +
                "devType=" + devType +
                ", note='" + note + '\'' +
                ", unitno='" + unitno + '\'' +
                ", devCode='" + devCode + '\'' +
                ", sipAddr='" + sipAddr + '\'' +
                ", zoneCode='" + zoneCode + '\'' +
                '}';
    }
}
