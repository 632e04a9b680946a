/*
 * Carries the answer to the smart home account request: a string status code and, in DataBean, two
 * token and id pairs, one of them named for MQ. There are no setters, and getData returns null
 * whenever the data field was never filled.
 */
package com.belmevel.sdk.model;

/**
 * The smart home account of the user (code "000000" is success).
 */
public class SmartHomeUserInfoModel {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private int uid;
        private String mqToken;
        private int mqUid;

        public String getToken() {
            return token;
        }

        public int getUid() {
            return uid;
        }

        public String getMqToken() {
            return mqToken;
        }

        public int getMqUid() {
            return mqUid;
        }
    }
}
