package com.belmevel.sdk.model;

/**
 * The smart home account of the user (code "000000" is success).
 */
public class SmartHomeUserInfoModel {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String token;
        private int uid;
        private String mqToken;
        private int mqUid;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getMqToken() {
            return mqToken;
        }

        public void setMqToken(String mqToken) {
            this.mqToken = mqToken;
        }

        public int getMqUid() {
            return mqUid;
        }

        public void setMqUid(int mqUid) {
            this.mqUid = mqUid;
        }
    }
}
