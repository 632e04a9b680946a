/*
 * Holds a single camera index code string, set through the constructor and read or replaced
 * through its getter and setter.
 */
package com.quanedex.SMProject.Customer.entities;

public class TianyanRequestUrlBean {

    private String cameraIndexCode;

    public TianyanRequestUrlBean(String cameraIndexCode) {
        this.cameraIndexCode = cameraIndexCode;
    }

    public String getCameraIndexCode() {
        return cameraIndexCode;
    }

    public void setCameraIndexCode(String cameraIndexCode) {
        this.cameraIndexCode = cameraIndexCode;
    }
}
