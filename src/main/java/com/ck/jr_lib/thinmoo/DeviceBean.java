package com.ck.jr_lib.thinmoo;

/**
 * A door device found by a Bluetooth scan.
 */
public class DeviceBean {

    private String devSn;
    private String devMac;

    public String getDevSn() {
        return devSn;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public String getDevMac() {
        return devMac;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }
}
