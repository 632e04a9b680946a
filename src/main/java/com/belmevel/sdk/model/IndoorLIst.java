/*
 * Groups the indoor devices of one room, identified by room number, unit name and unit number, in
 * a nested Indoor list. Each Indoor repeats its own roomno and unitno alongside its addressing
 * fields: gateway, IP address and SIP address.
 */
package com.belmevel.sdk.model;

import java.util.List;

public class IndoorLIst {

    public String roomno;
    public String unitname;
    public String unitno;
    public List<Indoor> indoorList;

    /**
     * Indoor is an inner, non-static class, so Java code that creates one needs an enclosing
     * IndoorLIst instance, as in outer.new Indoor().
     */
    public class Indoor {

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
            return "Indoor{" +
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


}
