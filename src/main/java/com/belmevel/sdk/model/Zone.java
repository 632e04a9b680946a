/*
 * Describes one zone with a numeric id and status, plus text fields for the zone code, name,
 * address, note and creation value, all printed by toString.
 */
package com.belmevel.sdk.model;

public class Zone {

    public int id;
    public int status;
    public String zoneAddress;
    public String zoneCode;
    public String zoneCreated;
    public String zoneName;
    public String zoneNote;

    @Override
    public String toString() {
        return "Zone{" +
                "id=" + id +
                ", status=" + status +
                ", zoneAddress='" + zoneAddress + '\'' +
                ", zoneCode='" + zoneCode + '\'' +
                ", zoneCreated='" + zoneCreated + '\'' +
                ", zoneName='" + zoneName + '\'' +
                ", zoneNote='" + zoneNote + '\'' +
                '}';
    }
}
