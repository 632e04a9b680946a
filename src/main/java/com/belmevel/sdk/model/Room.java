/*
 * Describes one room bound to a user: a record id, the user id, the unit number and unit name, the
 * room number and a bluetooth string, all echoed by toString.
 */
package com.belmevel.sdk.model;

public class Room {

    public int id;
    public int userId;
    public String unitno;
    public String unitName;
    public String roomno;
    public String bluetooth;

    @Override
    public String toString() {
        return "Room{" +
                "id=" + id +
                ", userId=" + userId +
                ", unitno='" + unitno + '\'' +
                ", unitName='" + unitName + '\'' +
                ", roomno='" + roomno + '\'' +
                ", bluetooth='" + bluetooth + '\'' +
                '}';
    }
}
