/*
 * Holds a reply with an int code, a message and a DataBean carrying one pwd string, read as
 * getData().getPwd(). data is null until setData runs, so the outer check comes first.
 */
package com.quanedex.SMProject.Customer.Activities.accesstoken.bean;

/**
 * A temporary door password.
 */
public class TmpPwdBean {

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

    public static class DataBean {

        private String pwd;

        public String getPwd() {
            return pwd;
        }
    }
}
