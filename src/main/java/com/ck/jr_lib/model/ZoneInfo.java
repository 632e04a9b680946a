/*
 * Public-field record with an integer id and status and string name, code, creation, address and
 * note fields, plus a toString listing all of them.
 */
package com.ck.jr_lib.model;

/**
 * 小区信息
 */
public class ZoneInfo {

    public int id;

    public String zoneName;

    public String zoneCode;

    public String zoneCreated;

    public String zoneAddress;
    public String zoneNote;
    public int status;
    /**
     * Starts at 0 on every new instance and nothing in this class changes it, so any checked state
     * is set by callers.
     */
    public int isChecked = 0;

    @Override
    public String toString() {
        return "ZoneInfo{" +
                "id=" + id +
                ", zoneName='" + zoneName + '\'' +
                ", zoneCode='" + zoneCode + '\'' +
                ", zoneCreated='" + zoneCreated + '\'' +
                ", zoneAddress='" + zoneAddress + '\'' +
                ", zoneNote='" + zoneNote + '\'' +
                ", status=" + status +
                ", isChecked=" + isChecked +
                '}';
    }
}
