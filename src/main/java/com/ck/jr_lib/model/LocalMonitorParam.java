/*
 * Plain data holder with public fields for a device's name, room and address plus a function's
 * names and value, all strings except the integer id.
 */
package com.ck.jr_lib.model;

public class LocalMonitorParam {
    public int id;
    public String devName;
    public String devRoom;
    public String addr;
    public String funName;
    public String funCnName;
    public String funValue;

    @Override
    public String toString() {
        return "LocalMonitorParam{" +
                "id=" + id +
                ", devName='" + devName + '\'' +
                ", devRoom='" + devRoom + '\'' +
                ", addr='" + addr + '\'' +
                ", funName='" + funName + '\'' +
                ", funCnName='" + funCnName + '\'' +
                ", funValue='" + funValue + '\'' +
                '}';
    }
}
