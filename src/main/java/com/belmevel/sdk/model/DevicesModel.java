/*
 * Models a device-list response: a code and a message, plus a list of DataBean entries that each
 * describe one bound device. DataBean starts its connection strings as empty, marks itself online
 * and carries a default platform label, so a bean that never has those values set still reads as
 * usable. getXmpp_username links two fields by falling back to the device code.
 */
package com.belmevel.sdk.model;

import android.text.TextUtils;

import java.util.List;

public class DevicesModel {

    /**
     * The response code and message are held directly here, because this class does not extend
     * MessageResult.
     */
    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is static nested, so it can be created without an enclosing DevicesModel instance.
     */
    public static class DataBean {

        /**
         * These start as empty strings rather than null, so readers such as getXmpp_username see
         * an empty value until one is set.
         */
        private String xmpp_username = "";
        private String server_ip = "";
        private String gateway_name = "";
        private String gateway_mode = "";
        private String devname = "";

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        /**
         * Nothing in this class clears the flag except setOnline.
         */
        private boolean online = true; //默认在线


        /**
         * This fixed label stays the platform value unless setPlat replaces it.
         */
        private String plat = "ablecloud-AbleCloud";

        public String getPlat() {
            return plat;
        }

        public void setPlat(String plat) {
            this.plat = plat;
        }

        public String getDevname() {
            return devname;
        }

        public void setDevname(String devname) {
            this.devname = devname;
        }

        public String getGateway_name() {
            return gateway_name;
        }

        public void setGateway_name(String gateway_name) {
            this.gateway_name = gateway_name;
        }

        public String getGateway_mode() {
            return gateway_mode;
        }

        public void setGateway_mode(String gateway_mode) {
            this.gateway_mode = gateway_mode;
        }

        /**
         * Returns devcode whenever the stored username is null or empty. For example, with
         * xmpp_username "" and devcode "A100" it returns "A100". If neither field has been set it
         * returns null, because devcode has no default.
         */
        public String getXmpp_username() {
            return TextUtils.isEmpty(xmpp_username) ? devcode : xmpp_username;
        }

        public void setXmpp_username(String xmpp_username) {
            this.xmpp_username = xmpp_username;
        }

        public String getServer_ip() {
            return server_ip;
        }

        public void setServer_ip(String server_ip) {
            this.server_ip = server_ip;
        }

        public boolean isUseflag() {
            return useflag;
        }

        public void setUseflag(boolean useflag) {
            this.useflag = useflag;
        }

        /**
         * These hold the binding details. The ints start at 0, and the booleans and references
         * start at false or null until they are set.
         */
        private int id;
        private String account;
        private String devcode;
        private String bindDate;
        private boolean useflag;
        private String bindType;
        private int deviceid;
        private String subdomain;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getDevcode() {
            return devcode;
        }

        public void setDevcode(String devcode) {
            this.devcode = devcode;
        }

        public String getBindDate() {
            return bindDate;
        }

        public void setBindDate(String bindDate) {
            this.bindDate = bindDate;
        }


        public int getDeviceid() {
            return deviceid;
        }

        public void setDeviceid(int deviceid) {
            this.deviceid = deviceid;
        }

        public String getSubdomain() {
            return subdomain;
        }

        public void setSubdomain(String subdomain) {
            this.subdomain = subdomain;
        }

        public String getBindType() {
            return bindType;
        }

        public void setBindType(String bindType) {
            this.bindType = bindType;
        }


    }
}
