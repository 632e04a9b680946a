/*
 * Holds a door-list response: code, msg and a list of DataBean doors. DataBean is Serializable, so
 * one door can be put in an Intent extra or Bundle; the outer class cannot. Among the door fields,
 * only id and the two screen flags have setters. All other door fields are read-only once the
 * object exists.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Door devices the user may open (code 0 is success; 2, 3 and 4 carry a message to show).
 */
public class DoorListBean {

    private int code;
    private String msg;
    /**
     * Stays null when nothing sets it, so callers check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable so a single door can travel between screens on its own.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String equipName;
        private String equipTypeCode;
        private String supplierCode;
        private String devSn;
        private String devMac;
        private String devCode;
        private String appEkey;
        /** "divide" for the doors of the whole project */
        private String positionTypeCode;
        /** set by the screen */
        private boolean canOpenDoor;
        /** set by the screen */
        private boolean canBLOpen;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEquipName() {
            return equipName;
        }

        public String getEquipTypeCode() {
            return equipTypeCode;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public String getDevSn() {
            return devSn;
        }

        public String getDevMac() {
            return devMac;
        }

        public String getDevCode() {
            return devCode;
        }

        public String getAppEkey() {
            return appEkey;
        }

        public String getPositionTypeCode() {
            return positionTypeCode;
        }

        /**
         * Both flags are false until a screen sets them.
         */
        public boolean isCanOpenDoor() {
            return canOpenDoor;
        }

        public void setCanOpenDoor(boolean canOpenDoor) {
            this.canOpenDoor = canOpenDoor;
        }

        public boolean isCanBLOpen() {
            return canBLOpen;
        }

        public void setCanBLOpen(boolean canBLOpen) {
            this.canBLOpen = canBLOpen;
        }
    }
}
