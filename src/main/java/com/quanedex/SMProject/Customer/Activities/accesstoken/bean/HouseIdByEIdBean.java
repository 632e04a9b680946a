/*
 * Holds a response of code and msg with one DataBean of house id, house name and unit name.
 * unitName has only a getter, while houseId and houseName can also be changed after the object is
 * built.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.bean;

/**
 * The house a door device belongs to.
 */
public class HouseIdByEIdBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * data stays null when the response has none, so callers check it before reading these fields.
     */
    public static class DataBean {

        private String houseId;
        private String houseName;
        private String unitName;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
